/*
 * ThreadFactory that names each new, unstarted thread WeCameraThread.
 */
package com.webank.mbank.wecamera;

import java.util.concurrent.ThreadFactory;

class DefaultThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return  new Thread(r, "WeCameraThread");
    }
}

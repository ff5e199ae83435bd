/*
 * ThreadFactory that wraps each Runnable in a new, unstarted thread and then names it
 * WeCameraThread, so every thread it makes shares that name.
 */
package com.webank.mbank.wecamera;

import java.util.concurrent.ThreadFactory;

class NamedThreadFactory implements ThreadFactory {

    final WeCamera weCamera;

    NamedThreadFactory(WeCamera weCamera) {
        this.weCamera = weCamera;
    }

    @Override
    public Thread newThread(Runnable r) {
        final Thread thread = new Thread(r);
        thread.setName("WeCameraThread");
        return thread;
    }
}

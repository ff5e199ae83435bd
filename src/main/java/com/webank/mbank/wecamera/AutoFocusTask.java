/*
 * Carries a finished auto-focus result: run logs the success flag, then reports to the callback,
 * calling onSuccess with the camera when success is true and onFailure when it is false.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.callback.ConfigCallback;
import com.webank.mbank.wecamera.log.Logger;

class AutoFocusTask implements Runnable {

    final WeCamera weCamera;
    final boolean success;
    final ConfigCallback callback;

    AutoFocusTask(final WeCamera weCamera, final boolean success, final ConfigCallback callback) {
        this.weCamera = weCamera;
        this.success = success;
        this.callback = callback;
    }

    @Override
    public void run() {
        Logger.info("WeCamera", "autoFocus result:"+success);
        if(success) {
            callback.onSuccess(weCamera);
        }else {
            callback.onFailure();
        }
    }

}

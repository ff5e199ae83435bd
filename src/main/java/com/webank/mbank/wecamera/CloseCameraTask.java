/*
 * Runnable that, when run, calls closeInternal on the WeCamera given at construction.
 */
package com.webank.mbank.wecamera;

class CloseCameraTask implements Runnable {

    final WeCamera weCamera;

    CloseCameraTask(WeCamera weCamera) {
        this.weCamera = weCamera;
    }

    @Override
    public void run() {
        weCamera.closeInternal();
    }
}

/*
 * Runnable that, when run, calls releaseInternal on the WeCamera given at construction.
 */
package com.webank.mbank.wecamera;

class ReleaseCameraTask implements Runnable {
    final WeCamera weCamera;

    ReleaseCameraTask(WeCamera weCamera) {
        this.weCamera = weCamera;
    }

    @Override
    public void run() {
        weCamera.releaseInternal();
    }
}

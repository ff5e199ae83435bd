/*
 * Runnable that, when run, calls openInternal on the WeCamera given at construction.
 */
package com.webank.mbank.wecamera;

class OpenCameraTask implements Runnable {

    final WeCamera weCamera;

    OpenCameraTask(WeCamera weCamera) {
        this.weCamera = weCamera;
    }

    @Override
    public void run() {
        weCamera.openInternal();
    }
}

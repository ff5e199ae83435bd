/*
 * Runnable that, when run, calls startPreviewInternal on the WeCamera given at construction.
 */
package com.webank.mbank.wecamera;

class StartPreviewTask implements Runnable {

    final WeCamera weCamera;

    StartPreviewTask(WeCamera weCamera) {
        this.weCamera = weCamera;
    }

    @Override
    public void run() {
        weCamera.startPreviewInternal();
    }
}

/*
 * Runnable that, when run, passes the zoom value fixed at construction to the camera's
 * zoomInternal.
 */
package com.webank.mbank.wecamera;

class ZoomTask implements Runnable {
    final WeCamera weCamera;
    final float zoom;
    ZoomTask(WeCamera weCamera, float zoom) {
        this.weCamera = weCamera;
        this.zoom = zoom;
    }

    @Override
    public void run() {
        weCamera.zoomInternal(zoom);
    }
}

/*
 * Reacts only to the device form of onPictureTaken: it stores the frame's picture on the WeCamera
 * and counts down openLatch, which releases any thread waiting on that latch; other events fall
 * through to the empty adapter methods.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.config.CameraInfo;
import com.webank.mbank.wecamera.device.CameraDevice;
import com.webank.mbank.wecamera.device.PictureFrame;

class OpenCameraCallback extends CameraCallbackAdapter {
    final WeCamera weCamera;
    OpenCameraCallback(WeCamera weCamera) {
        this.weCamera = weCamera;
    }

    @Override
    public void onPictureTaken(CameraDevice device, PictureFrame pictureFrame, CameraInfo cameraInfo) {
        weCamera.picture = pictureFrame.getPicture();
        weCamera.openLatch.countDown();
    }
}

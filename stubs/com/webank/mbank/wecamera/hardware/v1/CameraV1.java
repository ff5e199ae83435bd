// Stand-in for webank's camera library (WeCamera), a device that is not rebuilt.
// It opens no device: there is no android.hardware.Camera behind it.
package com.webank.mbank.wecamera.hardware.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.device.PictureFrame;

public class CameraV1 implements PictureFrame {
    private final int cameraId;

    public CameraV1(int cameraId) {
        this.cameraId = cameraId;
    }

    public Camera getCamera() {
        return null;
    }

    public int getCameraId() {
        return cameraId;
    }
}

// Stand-in for webank's camera library (WeCamera), a device that is not rebuilt.
package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.config.feature.CameraSize;

public class CameraInfo {
    private final CameraSize previewSize;

    public CameraInfo(CameraSize previewSize) {
        this.previewSize = previewSize;
    }

    public CameraSize getPreviewSize() {
        return previewSize;
    }
}

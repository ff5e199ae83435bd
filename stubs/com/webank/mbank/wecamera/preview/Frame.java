// Stand-in for webank's camera library (WeCamera), a device that is not rebuilt.
package com.webank.mbank.wecamera.preview;

import com.webank.mbank.wecamera.config.feature.CameraSize;

public class Frame {
    private final byte[] data;
    private final CameraSize size;

    public Frame(byte[] data, CameraSize size) {
        this.data = data;
        this.size = size;
    }

    public byte[] data() {
        return data;
    }

    public CameraSize size() {
        return size;
    }
}

// Stand-in for webank's camera library (WeCamera), a device that is not rebuilt.
package com.webank.mbank.wecamera.config.feature;

public class CameraSize {
    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}

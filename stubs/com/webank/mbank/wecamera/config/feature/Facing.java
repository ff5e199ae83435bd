// Stand-in for webank's camera library (WeCamera), a device that is not rebuilt.
package com.webank.mbank.wecamera.config.feature;

public enum Facing {
    BACK, FRONT;

    public boolean isBack() {
        return this == BACK;
    }
}

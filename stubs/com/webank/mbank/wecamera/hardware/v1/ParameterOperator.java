// Stand-in for webank's camera library (WeCamera), a device that is not rebuilt.
package com.webank.mbank.wecamera.hardware.v1;

import android.hardware.Camera;

public interface ParameterOperator {
    void operate(Camera.Parameters parameters, CameraV1 camera);
}

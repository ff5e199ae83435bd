/*
 * Camera parameter operator that requests NV21 as the legacy camera API's preview format whenever
 * the camera applies it to its parameters.
 */
package com.webank.facelight.ui.result;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.webank.mbank.wecamera.hardware.v1.CameraV1;
import com.webank.mbank.wecamera.hardware.v1.ParameterOperator;

class CameraPreviewFormatSetter implements ParameterOperator {
    final FaceFragment fragment;
    CameraPreviewFormatSetter(FaceFragment fragment) { this.fragment = fragment; }
    @Override
    public void operate(Camera.Parameters params, CameraV1 configOptions) {
        params.setPreviewFormat(ImageFormat.NV21);
    }
}

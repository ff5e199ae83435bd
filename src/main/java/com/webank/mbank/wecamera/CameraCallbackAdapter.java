/*
 * Gives every CameraCallback method an empty body, so a subclass overrides only the events it
 * needs and the other events do nothing. Being abstract, it is used only through subclasses such
 * as OpenCameraCallback and SwitchCompleteCallback.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.config.CameraInfo;
import com.webank.mbank.wecamera.device.CameraDevice;
import com.webank.mbank.wecamera.device.PictureFrame;
import com.webank.mbank.wecamera.preview.PreviewFrame;
import com.webank.mbank.wecamera.view.PreviewView;

/**
 * Implement adapter of {@link CameraCallback}.
 */

public abstract class CameraCallbackAdapter implements CameraCallback {
    @Override
    public void onStart() {}
    @Override
    public void onOpened(CameraDevice device) {}
    @Override
    public void onPictureTaken(CameraDevice device, PictureFrame frame, CameraInfo cameraInfo) {}
    @Override
    public void onPictureTaken(PreviewFrame frame, PictureFrame picture, CameraInfo cameraInfo) {}
    @Override
    public void onPreviewViewAttached(PreviewView previewView, CameraInfo cameraInfo, PreviewFrame previewFrame, PictureFrame pictureFrame) {}
    @Override
    public void onClosed(CameraDevice device) {}
}

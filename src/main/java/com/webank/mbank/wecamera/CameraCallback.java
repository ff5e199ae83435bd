package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.config.CameraInfo;
import com.webank.mbank.wecamera.device.CameraDevice;
import com.webank.mbank.wecamera.device.PictureFrame;
import com.webank.mbank.wecamera.preview.PreviewFrame;
import com.webank.mbank.wecamera.view.PreviewView;

/**
 * Camera callback. you can add multi camera callbacks.
 */
public interface CameraCallback {
    /**
     * callback when camera is opened.
     *
     * @param device the camera device.
     */
    void onOpened(CameraDevice device);

    /**
     * callback when camera starts.
     *
     */
    void onStart();

    /**
     * callback when camera is closed.
     *
     * @param device the camera device.
     */
    void onClosed(CameraDevice device);

    /**
     * callback when camera take a picture.
     *
     * @param device the camera device.
     * @param pictureFrame data of picture.
     * @param cameraInfo related info of Camera.
     */
    void onPictureTaken(CameraDevice device, final PictureFrame pictureFrame, CameraInfo cameraInfo);

    /**
     * callback when camera take a picture.
     *
     * @param pictureFrame data of picture.
     * @param previewFrame data of preview.
     * @param cameraInfo related info of Camera.
     */
    void onPictureTaken(PreviewFrame previewFrame, final PictureFrame pictureFrame, CameraInfo cameraInfo);

    /**
     * callback when view of camera is ready to show content of camera.
     *
     * @param view view for show Camera.
     * @param cameraInfo related info of Camera.
     * @param previewFrame data of preview.
     * @param pictureFrame data of picture.
     */
    void onPreviewViewAttached(PreviewView view, CameraInfo cameraInfo, PreviewFrame previewFrame, PictureFrame pictureFrame);

}

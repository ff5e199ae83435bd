/*
 * Reacts to camera lifecycle events for the face fragment. On a picture-taken event it records the
 * preview size, camera id, facing and orientation on the fragment, derives the rotation, sets up
 * the face detector and reports that the camera is ready. When the camera opens it shows the tip
 * views on the UI thread and reports a successful open. It then starts TuringFaceDefender on the
 * stored camera and schedules its timeout. onOpened uses the camera captured in onPictureTaken, so
 * that event has to come first or the defender gets null.
 */
package com.webank.facelight.ui.result;

import android.hardware.Camera;

import com.tencent.turingcam.TuringFaceDefender;
import com.webank.facelight.net.model.Param;
import com.webank.facelight.tools.camera.CameraRotateHelper;
import com.webank.mbank.wecamera.CameraCallbackAdapter;
import com.webank.mbank.wecamera.config.CameraInfo;
import com.webank.mbank.wecamera.device.CameraDevice;
import com.webank.mbank.wecamera.device.PictureFrame;
import com.webank.mbank.wecamera.hardware.v1.CameraV1;
import com.webank.normal.thread.ThreadOperator;
import com.webank.normal.tools.WLogger;
import com.webank.simple.wbanalytics.AnalyticsService;

class CameraStateCallback extends CameraCallbackAdapter {
    final FaceFragment fragment;
    CameraStateCallback(FaceFragment fragment) { this.fragment = fragment; }

    /**
     * Captured in onPictureTaken and handed to TuringFaceDefender in onOpened; it stays null until
     * onPictureTaken has run.
     */
    private Camera camera;

    @Override
    public void onPictureTaken(CameraDevice state, PictureFrame params,
            CameraInfo cameraInfo) {
        super.onPictureTaken(state, params,cameraInfo);
        WLogger.i(FaceFragment.TAG, "cameraOpened ,previewSize=" + cameraInfo.getPreviewSize().toString());
        fragment.previewWidth = cameraInfo.getPreviewSize().width();
        fragment.previewHeight = cameraInfo.getPreviewSize().height();
        // The frame object has to be the legacy CameraV1 device; any other type throws
        // ClassCastException here.
        CameraV1 cameraV1 = (CameraV1) params;
        this.camera = cameraV1.getCamera();
        fragment.cameraId = cameraV1.getCameraId();
        Camera.CameraInfo cameraInfo1 = new Camera.CameraInfo();
        // Facing and orientation come from the system camera info for this id, not from the
        // wrapper's CameraInfo.
        Camera.getCameraInfo(fragment.cameraId, cameraInfo1);
        fragment.cameraFacing = cameraInfo1.facing;
        fragment.cameraOrientation = cameraInfo1.orientation;
        WLogger.i(FaceFragment.TAG, "cameraInfo.orientation ="+cameraInfo1.orientation);
        fragment.setCameraOrientation(cameraV1.getCamera(),fragment.cameraOrientation);
        CameraRotateHelper.init(fragment.getActivity().getApplicationContext(), fragment.cameraId, cameraInfo1.facing);
        int rotate =CameraRotateHelper.getRotate();
        WLogger.i(FaceFragment.TAG, "cameraOpened ,rotate=" + rotate);
        fragment.setRotate(rotate);
        fragment.faceDetector.init(CameraRotateHelper.getRotate(), fragment.previewWidth, fragment.previewHeight, 1);
        WLogger.i(FaceFragment.TAG, "start set previewSize");
        // Rotation values of 5 and above swap width and height for the detector, e.g. a 640x480
        // preview is passed as 480x640.
        if (rotate >= 5) {
            fragment.faceDetector.setPreviewSize(fragment.previewHeight, fragment.previewWidth);
        } else {
            fragment.faceDetector.setPreviewSize(fragment.previewWidth, fragment.previewHeight);
        }
        // Only rotation 7 reports 90; every other rotation value reports 270.
        int rotateType = 270;
        if(rotate == 7){
            rotateType = 90;
            WLogger.i(FaceFragment.TAG,"ROTATE 90");
        }else {
            WLogger.i(FaceFragment.TAG,"ROTATE 270");
        }
        Param.setRolateInfo(String.valueOf(rotateType));
        fragment.onCameraReady();
    }


    @Override
    public void onStart() {
        super.onStart();
        WLogger.i(FaceFragment.TAG, "camera closed!");

    }

    @Override
    public void onOpened(CameraDevice state) {
        super.onOpened(state);

        WLogger.i(FaceFragment.TAG, "cam already start preview:" + Thread.currentThread().getName());
        ThreadOperator.runOnUiThread(new ShowPreviewRunnable(this));
        fragment.cameraOpenResult.setErrorCode(0);
        fragment.cameraOpenResult.setErrorMsg("success");
        // This path always reports the open result as success, with code 0 and message "success".
        fragment.onCameraOpenResult(fragment.cameraOpenResult);

        WLogger.i(FaceFragment.TAG, "start TuringFaceDefender");
        long startTime = System.currentTimeMillis();
        AnalyticsService.trackEvent(fragment.getActivity(), "turing_sdk_start", null, null);
        // startTime is captured just before the call so TuringResultCallback can measure how long
        // the SDK took.
        TuringFaceDefender.start(camera, new TuringResultCallback(this, startTime));

        // The timeout timer and the defender's result both test and set fragment.turingFinished.
        // Whichever gets there first wins, so if the timer expires first, a later result is stored
        // but not sent.
        ThreadOperator.runOnUiThread(new TuringWaitRunnable(this));

    }
}

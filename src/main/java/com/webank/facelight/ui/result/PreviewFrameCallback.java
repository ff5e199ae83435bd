/*
 * Receives each camera preview frame and hands it to the fragment for detection first. When
 * recording is enabled, the same frame is also queued for the video recorder on the record
 * executor.
 */
package com.webank.facelight.ui.result;

import com.webank.mbank.wecamera.preview.Frame;
import com.webank.mbank.wecamera.preview.PreviewCallback;

class PreviewFrameCallback implements PreviewCallback {
    final FaceFragment fragment;
    PreviewFrameCallback(FaceFragment fragment) { this.fragment = fragment; }
    @Override
    public void onPreviewFrame(Frame cameraFrame) {
        fragment.handlePreviewFrame(cameraFrame);
        if (fragment.recordEnabled) {
            fragment.recordExecutor.submit(new FrameUploadRunnable(this, cameraFrame));
        }
    }
}

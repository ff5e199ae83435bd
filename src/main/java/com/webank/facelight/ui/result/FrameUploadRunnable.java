/*
 * Feeds one preview frame's bytes and dimensions to the shared VideoRecorder. PreviewFrameCallback
 * submits it to the record executor, so recording runs off the camera callback.
 */
package com.webank.facelight.ui.result;

import com.webank.mbank.wecamera.preview.Frame;
import com.webank.record.VideoRecorder;

class FrameUploadRunnable implements Runnable {
    final PreviewFrameCallback callback;
    final Frame frame;
    FrameUploadRunnable(PreviewFrameCallback callback, Frame frame) { this.callback = callback;this.frame = frame; }
    @Override
    public void run() {
        VideoRecorder.getInstance().addFrame(this.frame.data(), this.frame.size().width, this.frame.size().height);
    }
}

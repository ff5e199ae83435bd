/*
 * Holder around native pose-detection calls: start records a mode and a started flag and signals
 * readiness, poseDetect passes each frame to the native detector with that mode, and stop resets
 * native detection.
 */
package com.webank.facelight.detect;

import com.tencent.youtu.ytposedetect.jni.YTPoseDetectJNIInterface;
import com.webank.normal.util.Logger;

public class PoseDetector {
    private static final String TAG = "o";
    public boolean started;
    public int previewWidth;
    public int previewHeight;
    public int mode;

    public PoseDetector() {
        this.started = false;
        // These 1280 by 720 defaults hold only until the first poseDetect call overwrites them
        // with the real frame size.
        this.previewWidth = 1280;
        this.previewHeight = 720;
    }

    public int poseDetect(float[] imgData1, float[] imgData2, int faceNum, byte[] grayData, int imgWidth, int imgHeight, float score1, float score2, float pitch, int method) {
        this.previewWidth = imgWidth;
        this.previewHeight = imgHeight;
        return YTPoseDetectJNIInterface.poseDetect(imgData1, imgData2, faceNum, grayData, imgWidth, imgHeight, this.mode, score1, score2, pitch, method);
    }

    public void release() {

    }

    public void start(int mode, DetectHelper.ProcessListener listener) {
        // Starting again without stop only logs; mode is still overwritten and onReady still
        // fires.
        if (this.started) {
            Logger.debug(TAG, "Restart FaceDetect process. YTPoseDetectInterface.stop() should be called before the next start, or maybe camera\'s parameter may be setting wrong.");
        }

        this.mode = mode;
        this.started = true;
        listener.onReady();
    }

    public void pause() {

    }

    public void stop() {
        // The guard makes repeated stop calls reset native detection only once per start.
        if (this.started) {
            this.started = false;
            YTPoseDetectJNIInterface.resetDetect();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}

/*
 * Receives detection callbacks for a DetectController and mostly logs them. The real work is on
 * recording completion, where the controller's stepFlags string and its state machine's step or
 * state decide whether to advance the flow, keep the recorded frames and size on the controller,
 * and then either start a new recording through DetectHelper or ask the controller to prepare one.
 */
package com.webank.facelight.detect;

import com.webank.normal.util.Logger;

class DetectEventListener implements DetectHelper.DetectCallback {
    final DetectController detector;

    DetectEventListener(DetectController detectController) {
        detector = detectController;
    }

    @Override
    public void onCanReflect() {
        Logger.debug("FaceDetect", "onCanReflect");
    }

    @Override
    public void onActResult(int i) {
        // Codes -1 and 0 produce no log at all; every other failing code gets a warning, with a
        // label only for -4 and -5.
        if (i == 1) {
            Logger.info("FaceDetect", "liveness_act pass");
        } else if (i == -4) {
            Logger.warn("FaceDetect", "Act failed: " + i + ",fl_act_light_not_right");
        } else if (i == -5) {
            Logger.warn("FaceDetect", "Act failed: " + i + ",fl_act_screen_shaking");
        } else if (i != -1 && i != 0) {
            Logger.warn("FaceDetect", "Act failed: " + i);
        }
    }

    @Override
    public void onPoseFailed(int errCode, String msg, String ytFaceCaptureErrInfo) {
        Logger.debug("FaceDetect", "YTPoseDetectInterface.poseDetect.onFailed: " + errCode + " s: " + msg);
    }

    @Override
    public void onRecordingDone(byte[][] data, int width, int height) {
        Logger.debug("FaceDetect", "onRecordingDone");
        // Only flags exactly equal to "1" or "3" take this branch, so a value such as "12" falls
        // through to the contains("2") check below.
        if (detector.stepFlags.equals("1") || detector.stepFlags.equals("3")) {
            // Only step 3 reacts here; a callback arriving in any other step discards the frames.
            if (detector.stateMachine.getStep() == 3) {
                Logger.info("FaceDetect", "====================Prepare end!==========================");
                detector.stateMachine.setStep(4);
                detector.finishStep();
                Logger.debug("FaceDetect", "静默或者光线，预备阶段可以录制了");
                detector.recordedFrames = data;
                detector.recordedWidth = width;
                detector.recordedHeight = height;
                DetectHelper.beginRecording();
            }
        } else if (detector.stepFlags.contains("2")) {
            Logger.info("FaceDetect", "====================onRecordingDone end!==========================");
            // Only state 2 reacts; here the frames are stored after prepareRecording, whereas the
            // branch above stores them before beginRecording.
            if (detector.stateMachine.getState() == 2) {
                detector.finishStep();
                detector.prepareRecording();
                detector.recordedFrames = data;
                detector.recordedWidth = width;
                detector.recordedHeight = height;
            }
        }
    }
}

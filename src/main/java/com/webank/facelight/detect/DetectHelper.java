package com.webank.facelight.detect;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands the detection's events to its listener and times the recording: when it begins, the
 * step turns to done after the configured record time.
 */
public class DetectHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static DetectCallback callback;
    private static DetectStateMachine stateMachine;
    private static long recordTime;

    public interface DetectCallback {
        void onCanReflect();

        void onActResult(int result);

        void onPoseFailed(int errCode, String msg, String ytFaceCaptureErrInfo);

        void onRecordingDone(byte[][] data, int width, int height);
    }

    /**
     * These are static, so the latest register call wins. callback is null before the first one.
     */
    static void register(DetectCallback detectCallback, DetectStateMachine machine, long time) {
        callback = detectCallback;
        stateMachine = machine;
        recordTime = time;
    }

    static DetectCallback callback() {
        return callback;
    }

    public static void beginRecording() {
        // The task gets the machine and delay from the last register call.
        MAIN.postDelayed(new PrepareStepTask(stateMachine), recordTime);
    }
}

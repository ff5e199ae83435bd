package com.webank.facelight.detect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.youtu.ytposedetect.jni.YTPoseDetectJNIInterface;
import com.webank.facelight.callback.StartCallback;
import com.webank.facelight.common.util.TaskExecutor;
import com.webank.facelight.config.WbCloudFaceVerifySdk;
import com.webank.facelight.process.model.AnalysisResult;
import com.webank.facelight.ui.result.RectProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The live detection: each preview frame is analysed off the main thread; a face in place starts
 * the preparation (three frames), then the recording; a face lost for a second starts again; the
 * whole must end within the configured time.
 */
public class DetectController {
    /**
     * Once this many frames are collected while preparing, the recording callback fires.
     */
    static final int FRAMES_TO_PREPARE = 3;
    static final int ERROR_NO_FACE = 1;

    final Context context;
    final WbCloudFaceVerifySdk config;
    final DetectStateMachine stateMachine;
    final RectProvider rectProvider;
    final String stepFlags;
    boolean timerActive;
    byte[][] recordedFrames;
    int recordedWidth;
    int recordedHeight;

    private final StartCallback prepareCallback;
    private final com.webank.facelight.process.launch.StartCallback startCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable outOfTime = new OutOfTimeTask(this);
    private final List<byte[]> frames = new ArrayList<>();
    private DetectCountDownTimer lostTimer;
    private boolean analyzing;
    private int rotate;
    private int previewWidth;
    private int previewHeight;

    public DetectController(Context context, WbCloudFaceVerifySdk config, DetectStateMachine stateMachine, RectProvider rectProvider,
                            String stepFlags, StartCallback prepareCallback, com.webank.facelight.process.launch.StartCallback startCallback) {
        this.context = context;
        this.config = config;
        this.stateMachine = stateMachine;
        this.rectProvider = rectProvider;
        this.stepFlags = stepFlags;
        this.prepareCallback = prepareCallback;
        this.startCallback = startCallback;
    }

    public void init(int rotate, int width, int height, int mode) {
        this.rotate = rotate;
        // The record time is a string of milliseconds. A non-numeric value throws here.
        DetectHelper.register(new DetectEventListener(this), stateMachine, Long.parseLong(config.getRecordTime()));
        setPreviewSize(width, height);
        startCallback.onSuccess();
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public byte[][] getRecordedFrames() {
        return recordedFrames;
    }

    /**
     * Analyses a frame unless one is in work or the detection has gone past preparing.
     */
    public void detect(byte[] data, int width, int height) {
        // Steps above 3 (recording, done, out of time) take no frames. Only one analysis runs at a
        // time, so frames that arrive meanwhile are dropped.
        if (analyzing || stateMachine.getStep() > 3) {
            return;
        }
        analyzing = true;
        // The analysis runs on the TaskExecutor worker, and its result comes back on the main
        // thread.
        TaskExecutor.execute(new FrameAnalysisTask(this, data, width, height), new AnalysisResultCallback(this));
    }

    AnalysisResult analyze(byte[] data, int width, int height) {
        int result = YTPoseDetectJNIInterface.poseDetect(new float[180], new float[90], 0, data, width, height,
                rotate, 0f, 0f, 0f, stateMachine.getStep());
        // Only a return of 1 counts as a face in place. The analysed array itself travels on as
        // the frame.
        return new AnalysisResult(result == 1, data);
    }

    void onAnalysisResult(AnalysisResult result) {
        // This is cleared first, so the next frame is taken even when this result is discarded
        // below.
        analyzing = false;
        if (stateMachine.getStep() > 3) {
            return;
        }
        if (!result.faceInPlace) {
            handler.post(new ErrorColorTask(this, ERROR_NO_FACE));
            DetectHelper.callback().onPoseFailed(ERROR_NO_FACE, "no face", "");
            // The lost-face timer starts only while preparing, and only one at a time. It runs
            // 1000 ms with 500 ms ticks.
            if (stateMachine.getStep() == 3 && !timerActive) {
                timerActive = true;
                lostTimer = new DetectCountDownTimer(this, 1000, 500);
                lostTimer.start();
            }
            return;
        }
        // A face back in place stops any lost-face countdown.
        cancelLostTimer();
        handler.post(new ThemeColorTask(this));
        // On the first face: enter preparing, drop old frames, and restart the out-of-time limit
        // from now.
        if (stateMachine.getStep() == 0) {
            stateMachine.setStep(3);
            frames.clear();
            handler.removeCallbacks(outOfTime);
            // The out-of-time value is parsed as milliseconds. A non-numeric string throws.
            handler.postDelayed(outOfTime, Long.parseLong(config.getOutoftime()));
            prepareCallback.notifyStart();
        }
        frames.add(result.frame);
        // The callback fires once, on exactly the third frame. Later frames while still preparing
        // are added but do not fire it again.
        if (frames.size() == FRAMES_TO_PREPARE) {
            DetectHelper.callback().onRecordingDone(frames.toArray(new byte[0][]), previewWidth, previewHeight);
        }
    }

    /**
     * The preparation is over: no more timeouts for it.
     */
    void finishStep() {
        // Both timers are stopped so neither fires after the preparation ends.
        handler.removeCallbacks(outOfTime);
        cancelLostTimer();
        // The reflect step is signalled only when the step flags contain 3.
        if (stepFlags.contains("3")) {
            DetectHelper.callback().onCanReflect();
        }
    }

    /**
     * An action check passed its preparation: record.
     */
    void prepareRecording() {
        // Step 4 also makes detect and onAnalysisResult ignore further frames.
        stateMachine.setStep(4);
        DetectHelper.beginRecording();
    }

    /**
     * This also clears timerActive, so the next lost face can start a new timer.
     */
    private void cancelLostTimer() {
        if (lostTimer != null) {
            lostTimer.cancel();
            lostTimer = null;
        }
        timerActive = false;
    }
}

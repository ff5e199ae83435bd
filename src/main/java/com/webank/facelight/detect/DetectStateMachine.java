package com.webank.facelight.detect;

import com.webank.facelight.callback.CompleteCallback;

/**
 * Where the live capture stands. The state is the page's: 1 fetching the live settings, 2
 * detecting, 3 stopped under an error dialog, 5 uploading. The step is the detection's: 0 waiting for a face, 3 preparing, 4
 * recording, 5 done, 6 out of time. A reset (the face was lost) starts the steps again and tells
 * the page.
 */
public class DetectStateMachine {
    private final CompleteCallback onReset;
    private int state;
    private int step;

    public DetectStateMachine(CompleteCallback onReset) {
        this.onReset = onReset;
    }

    public void reset() {
        // The steps go back to waiting for a face, and the page is told through the callback.
        step = 0;
        onReset.notifyComplete();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStep() {
        return step;
    }

    /**
     * There is no range check, so any int is stored.
     */
    public void setStep(int step) {
        this.step = step;
    }
}

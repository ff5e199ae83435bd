/*
 * Countdown timer tied to a DetectController that ignores ticks; when time runs out it resets the
 * controller's state machine and clears its timerActive flag.
 */
package com.webank.facelight.detect;

import com.webank.facelight.common.util.BaseCountDownTimer;

class DetectCountDownTimer extends BaseCountDownTimer {
    final DetectController owner;

    DetectCountDownTimer(DetectController detectController, long duration, long interval) {
        super(duration, interval);
        owner = detectController;
    }

    @Override
    public void onTick(long remaining) {
    }

    @Override
    public void onFinish() {
        owner.stateMachine.reset();
        owner.timerActive = false;
    }
}

package com.webank.facelight.common.util;

import com.webank.facelight.tools.timer.CountdownTimer;

/**
 * The detection's countdown, one of the SDK's countdowns.
 */
public abstract class BaseCountDownTimer extends CountdownTimer {

    public BaseCountDownTimer(long millisInFuture, long countDownInterval) {
        // The super constructor registers the timer with TimerHelper, so TimerHelper.reset cancels
        // this one too.
        super(millisInFuture, countDownInterval);
    }
}

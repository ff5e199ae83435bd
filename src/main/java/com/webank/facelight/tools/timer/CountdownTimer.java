package com.webank.facelight.tools.timer;

import android.os.CountDownTimer;

/**
 * The SDK's countdown: ticks every interval until the time is up; cancelled together by
 * TimerHelper.reset.
 */
public abstract class CountdownTimer extends CountDownTimer {

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        // Every timer is registered when created, whether started or not.
        TimerHelper.add(this);
    }
}

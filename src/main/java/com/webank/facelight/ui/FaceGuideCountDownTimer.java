/*
 * Countdown that does nothing on each tick and, once the full duration given to the constructor
 * elapses, makes the guide activity's delayed view visible.
 */
package com.webank.facelight.ui;

import android.os.CountDownTimer;
import android.view.View;

/**
 * desc   :倒计时结束后显示控件
 */

class FaceGuideCountDownTimer extends CountDownTimer {

    final FaceGuideActivity activity;

    FaceGuideCountDownTimer(FaceGuideActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.delayedView.setVisibility(View.VISIBLE);
    }
}

/*
 * Countdown that bounds the wait for the TuringFaceDefender result. On finish, if no result has
 * arrived, it tracks a timeout and sets turingFinished, so a late result is stored but not sent.
 * Ticks only log.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.tools.timer.CountdownTimer;
import com.webank.normal.tools.WLogger;
import com.webank.simple.wbanalytics.AnalyticsService;

class TuringTimeoutTimer extends CountdownTimer {
    final TuringWaitRunnable runnable;
    TuringTimeoutTimer(TuringWaitRunnable runnable, long millisInFuture, long countDownInterval) { super(millisInFuture, countDownInterval); this.runnable = runnable; }
    @Override
    public void onFinish() {
        WLogger.i(FaceFragment.TAG, "count down get turingSdk Result onFinish.");
        if (!runnable.callback.fragment.turingFinished) {
            WLogger.w(FaceFragment.TAG, "get turingSdk Result > 1s, time out!");
            AnalyticsService.trackEvent(runnable.callback.fragment.getActivity(),"turing_sdk_out_of_time", null,null);

            runnable.callback.fragment.turingFinished = true;
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        WLogger.i(FaceFragment.TAG, "count down get turingSdk Result onTick.");



    }
}

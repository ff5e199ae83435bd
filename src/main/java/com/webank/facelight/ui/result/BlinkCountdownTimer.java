/*
 * Countdown that replays the blink prompt sound and tracks an action-tip analytics event on every
 * tick. onFinish does nothing, so the prompts simply stop when the countdown ends.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.R;
import com.webank.facelight.tools.timer.CountdownTimer;
import com.webank.simple.wbanalytics.AnalyticsService;

class BlinkCountdownTimer extends CountdownTimer {
    final FaceFragment fragment;
    BlinkCountdownTimer(FaceFragment fragment, long millisInFuture, long countDownInterval) { super(millisInFuture, countDownInterval); this.fragment = fragment; }
    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.playVoice(R.raw.wbcf_blinking);
        AnalyticsService.trackEvent(fragment.getActivity(),"facepage_action_tips", "blink", null);
    }
}

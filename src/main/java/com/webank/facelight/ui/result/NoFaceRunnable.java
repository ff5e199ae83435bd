/*
 * Returns detection to its start on the UI thread after the face is lost. It tracks the event and
 * resets detection. For live type "3" it stops and hides the flash, rewinds the color index to 0,
 * and, in black color mode with the tip visible, restores the tip background and text color. It
 * ends by setting state 2.
 */
package com.webank.facelight.ui.result;

import android.view.View;

import com.webank.facelight.R;
import com.webank.normal.tools.WLogger;
import com.webank.simple.wbanalytics.AnalyticsService;

class NoFaceRunnable implements Runnable {
    final NoFaceCallback callback;
    NoFaceRunnable(NoFaceCallback callback) { this.callback = callback; }
    @Override
    public void run() {
        WLogger.i(FaceFragment.TAG, "onDetectNoFaceInFaceLive");
        AnalyticsService.trackEvent(callback.fragment.getActivity(),"facepage_detect_intermediate", null,null);
        callback.fragment.resetDetect();
        if (callback.fragment.liveType.contains("3")) {
            callback.fragment.flashView.stopFlash();
            callback.fragment.flashView.setVisibility(View.GONE);
            callback.fragment.setColorIndex(0);
            if ((callback.fragment.faceSdk.getColorMode().equals("black")) &&
                    (callback.fragment.customerTipLayout.getVisibility() == View.VISIBLE)) {
                callback.fragment.customerTipLayout.setBackgroundResource(R.drawable.wbcf_customer_long_tip_bg);
                callback.fragment.customerTipText.setTextColor(callback.fragment.getColorById(R.color.wbcf_guide_text_black));
            }
        }
        callback.fragment.stateMachine.setState(2);
    }
}

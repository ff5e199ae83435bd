/*
 * Runs when the result view's animation ends: marks the face SDK ready, passes the stored session
 * info to the result listener if one is set, then finishes the hosting activity.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.ui.widget.ResultView;
import com.webank.simple.wbanalytics.AnalyticsService;

class ActionDialogCallback implements ResultView.OnAnimEndListener {
    final ActionCheckRunnable runnable;
    ActionDialogCallback(ActionCheckRunnable runnable) { this.runnable = runnable; }
    @Override
    public void onAnimEnd() {
        runnable.fragment.faceSdk.setReady(true);
        if (runnable.fragment.faceSdk.getResultListener() != null) {
            if(runnable.fragment.getActivity() != null){
                AnalyticsService.trackEvent(runnable.fragment.getActivity(),"facepage_returnresult", "0", null);
            }

            runnable.fragment.faceSdk.getResultListener().onResult(runnable.result);
        }
        // The activity is finished even when no listener is registered; the null check covers a
        // fragment that is no longer attached.
        if (runnable.fragment.getActivity() != null) {
            runnable.fragment.getActivity().finish();
        }
    }
}

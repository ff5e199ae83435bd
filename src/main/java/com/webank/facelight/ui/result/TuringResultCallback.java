/*
 * Receives the TuringFaceDefender outcome started in CameraStateCallback.onOpened. A non-zero code
 * is split into stage and error and tracked as a failure. A zero code records the time elapsed
 * since the start, stores the Base64 result on the fragment, and sends it unless the timeout has
 * already marked the wait finished. Exceptions are only logged and tracked.
 */
package com.webank.facelight.ui.result;

import android.util.Base64;

import com.tencent.turingcam.TuringCallback;
import com.webank.normal.tools.WLogger;
import com.webank.simple.wbanalytics.AnalyticsService;

class TuringResultCallback implements TuringCallback {
    final CameraStateCallback callback;
    final long startTime;
    TuringResultCallback(CameraStateCallback callback,long startTime) { this.callback = callback;this.startTime = startTime; }
    @Override
    public void onPreviewAvailable() {

    }

    @Override
    public void onException(Throwable e) {
        e.printStackTrace();
        WLogger.e(FaceFragment.TAG,e.getMessage());
        AnalyticsService.trackEvent(callback.fragment.getActivity(),"turing_sdk_exception", e.getMessage(),null);
    }

    @Override
    public void onFinish(long retCode, byte[] results) {
        if(retCode != 0){
            // A negative retCode packs stage and error: -200123 gives stage 2; the remainder
            // against 200000 gives error -123. A code above -100000 has no stage and is the error.
            int step = (int) (retCode / -100000);
            // A positive code gives stage 0 and is logged unchanged, e.g. 7 gives stage 0, error
            // 7.
            int child = step == 0 ? (int) retCode : (int) (retCode % (100000 * step));
            WLogger.e(FaceFragment.TAG,"retCode="+retCode+",Stage="+step+",errCode="+child);
            AnalyticsService.trackEvent(callback.fragment.getActivity(),"turing_sdk_failed", "retCode="+retCode+",Stage="+step+",errCode="+child,null);

        }else {
            long turingSdkTime = System.currentTimeMillis() - startTime;
            WLogger.i(FaceFragment.TAG, "get turingResult:"+turingSdkTime);
            AnalyticsService.trackEvent(callback.fragment.getActivity(),"turing_sdk_success", String.valueOf(turingSdkTime),null);

            // NO_WRAP, so the result has no line breaks.
            callback.fragment.turingResult = Base64.encodeToString(results, Base64.NO_WRAP);
            // turingFinished is shared with TuringTimeoutTimer. If the timer expired first, the
            // result is stored but never sent, and at most one send happens until the flag is
            // reset.
            if (!callback.fragment.turingFinished) {
                callback.fragment.turingFinished = true;
                callback.fragment.sendTuringPackage(callback.fragment.turingResult);
            }
        }

    }

    @Override
    public void onPreviewDestroyed() {

    }
}

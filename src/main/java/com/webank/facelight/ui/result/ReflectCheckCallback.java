/*
 * Connects the YTAGReflectLiveCheckInterface callbacks to the face fragment. The no-argument a
 * returns the fragment's live score, a(long) only logs the start time, and a(filter, progress)
 * hands both on to the UI thread.
 */
package com.webank.facelight.ui.result;

import android.graphics.ColorMatrixColorFilter;

import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.webank.normal.thread.ThreadOperator;
import com.webank.normal.tools.WLogger;

class ReflectCheckCallback implements YTAGReflectLiveCheckInterface.b_2 {
    final FaceFragment fragment;

    ReflectCheckCallback(FaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public float a() {
        return this.fragment.getLiveScore();
    }

    @Override
    public void a(long timestamp) {
        WLogger.info(FaceFragment.TAG, "on reflection start " + timestamp);
    }

    @Override
    public void a(ColorMatrixColorFilter filter, float progress) {
        // Posted rather than applied here, since view updates must happen on the UI thread.
        ThreadOperator.runOnUiThread(new ColorFilterRunnable(this, filter, progress));
    }
}

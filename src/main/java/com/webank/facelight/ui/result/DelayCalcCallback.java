/*
 * On its start notification, moves the face fragment to step 3. In white color mode it also posts
 * a runnable to the UI thread that turns the state text black.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.callback.StartCallback;
import com.webank.normal.thread.ThreadOperator;
import com.webank.normal.tools.WLogger;

class DelayCalcCallback implements StartCallback {
    final FaceFragment fragment;

    DelayCalcCallback(FaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void notifyStart() {
        WLogger.info(FaceFragment.TAG, "onDelayCalc");
        this.fragment.updateStep(3);
        if (this.fragment.verifyManager.getColorMode().equals("white")) {
            ThreadOperator.runOnUiThread(new BlackTextRunnable(this));
        }
    }
}

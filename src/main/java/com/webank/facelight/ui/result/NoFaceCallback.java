/*
 * Called when detection loses the face. It resets detection on the UI thread through
 * NoFaceRunnable, but not when the state machine is already in upload state 5, and not for live
 * type "3" once the flash state is above 2.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.callback.CompleteCallback;
import com.webank.normal.thread.ThreadOperator;
import com.webank.normal.tools.WLogger;

class NoFaceCallback implements CompleteCallback {
    final FaceFragment fragment;
    NoFaceCallback(FaceFragment fragment) { this.fragment = fragment; }
    @Override
    public void notifyComplete() {
        // A null state machine does not block the reset; only the upload-state check is skipped.
        if(fragment.stateMachine != null) {
            if (fragment.stateMachine.getState() == 5) {
                WLogger.i(FaceFragment.TAG, "already in upload,no need reset");
                return;
            }
        }
        if (fragment.liveType.contains("3")) {
            if (fragment.flashState > 2) {
                WLogger.i(FaceFragment.TAG, "mState=" + fragment.flashState + ",no need reset");
                return;
            }
        }
        ThreadOperator.runOnUiThread(new NoFaceRunnable(this));
    }
}

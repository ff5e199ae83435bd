/*
 * Animates the fragment's result view to 50, then hands the session info to ActionDialogCallback,
 * which reports the result and finishes the activity.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.login.model.SessionInfo;

class ActionCheckRunnable implements Runnable {
    final FaceFragment fragment;
    final SessionInfo result;
    ActionCheckRunnable(FaceFragment fragment, SessionInfo sessionInfo) { this.fragment = fragment;result = sessionInfo; }
    @Override
    public void run() {
        fragment.previewLayout.getResultView().animateTo(50, new ActionDialogCallback(this));
    }
}

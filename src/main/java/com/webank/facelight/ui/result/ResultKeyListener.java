package com.webank.facelight.ui.result;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back-key handler for the result page: the complete or the exit button's report, with their
 * clicked guard.
 */
class ResultKeyListener implements View.OnKeyListener {
    final FaceResultFragment fragment;

    ResultKeyListener(FaceResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Acting on key up handles each press once.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && !this.fragment.clicked) {
            // The back key reports what the page's own button reports: complete after a success,
            // exit otherwise.
            this.fragment.onClick(this.fragment.uploadSuccess ? this.fragment.completeButton : this.fragment.exitButton);
            // Consumes the event so the default back handling does not also run.
            return true;
        } else {
            // Other keys, repeated presses and ACTION_DOWN fall through to default handling.
            return false;
        }
    }
}

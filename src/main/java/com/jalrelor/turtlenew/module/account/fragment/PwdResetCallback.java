/*
 * Completion listener for a password reset: it hides loading, then on error code 0 shows the
 * success message and closes the host 1.5 seconds later, otherwise shows the error.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.os.Handler;

import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.util.ToastUtil;

class PwdResetCallback implements OnCompleteListener {
    final PwdResetFragment fragment;

    PwdResetCallback(PwdResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void complete(int errorCode, String message) {
        this.fragment.hideLoading();
        if (errorCode == 0) {
            ToastUtil.showSuccess(message);
            // new Handler() attaches to the calling thread's looper, so this callback must be
            // called on a thread that has one, such as the main thread.
            new Handler().postDelayed(new PwdResetFinishTask(this), 1500L);
            return;
        }
        ToastUtil.showError(message);
    }
}

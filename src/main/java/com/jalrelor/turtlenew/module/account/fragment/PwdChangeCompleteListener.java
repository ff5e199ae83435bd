/*
 * Finishes a password change once the request reports back. It hides the fragment's loading
 * indicator before checking the status. On success it saves the new password into the UserSession,
 * shows a toast and schedules a PwdChangeRestartTask after 1.5 seconds.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.os.Handler;

import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.util.ToastUtil;

/**
 * Handles completion of the password change; status 0 means success, any other value shows the
 * message.
 */
class PwdChangeCompleteListener implements OnCompleteListener {

    @Override
    public void complete(int errorCode, String message) {
        fragment.hideLoading();
        if (errorCode == 0) {
            UserSession.getInstance().setPassword(password);
            ToastUtil.showSuccess("你已成功修改密码，请重新登录");
            new Handler().postDelayed(new PwdChangeRestartTask(this), 1500L);
            return;
        } else {
            ToastUtil.show(message);
            return;
        }
    }

    PwdChangeCompleteListener(PwdChangeFragment fragment, String password) {
        this.fragment = fragment;
        this.password = password;
    }

    /**
     * Kept so that PwdChangeRestartTask can later reach the fragment's activity.
     */
    final PwdChangeFragment fragment;
    final String password;
}

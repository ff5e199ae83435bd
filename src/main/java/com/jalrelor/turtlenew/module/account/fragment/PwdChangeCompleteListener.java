package com.jalrelor.turtlenew.module.account.fragment;

import android.os.Handler;

import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.util.ToastUtil;

/**
 * Handles completion of the password change; status 0 means success, any other value shows the
 * message in s.
 */
class PwdChangeCompleteListener implements OnCompleteListener {

    @Override
    public void complete(int i, String s) {
        // Loading is hidden before branching so it is dismissed on both success and failure.
        fragment.hideLoading();
        if (i == 0) {
            UserSession.getInstance().setPassword(password);
            ToastUtil.showSuccess("\u4F60\u5DF2\u6210\u529F\u4FEE\u6539\u5BC6\u7801\uFF0C\u8BF7\u91CD\u65B0\u767B\u5F55");
            (new Handler()).postDelayed(new PwdChangeRestartTask(this), 1500L);
            return;
        } else {
            ToastUtil.show(s);
            return;
        }
    }

    PwdChangeCompleteListener(PwdChangeFragment fragment, String s) {
        this.fragment = fragment;
        password = s;
    }

    final PwdChangeFragment fragment;
    final String password;
}

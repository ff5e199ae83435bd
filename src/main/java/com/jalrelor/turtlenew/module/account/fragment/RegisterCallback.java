/*
 * Completion listener for registration: on error code 0 it shows the success message and logs in
 * with the entered account and password, otherwise it hides loading and shows the error.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.util.InputUtils;
import com.jalrelor.turtlenew.util.ToastUtil;

class RegisterCallback implements OnCompleteListener {
    final RegisterFragment fragment;

    RegisterCallback(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public void complete(int errorCode, String message) {
        if (errorCode == 0) {
            ToastUtil.showSuccess(message);
            // Loading stays visible here, because RegisterLoginCallback hides it when the login
            // finishes.
            UserSession.getInstance().login(InputUtils.getText(this.fragment.mEtAccount), InputUtils.getText(this.fragment.mEtPwd), new RegisterLoginCallback(this));
            return;
        }
        // Loading is hidden only on this branch, since success continues into the login.
        this.fragment.hideLoading();
        ToastUtil.showError(message);
    }
}

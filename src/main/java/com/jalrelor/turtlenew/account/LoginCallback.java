package com.jalrelor.turtlenew.account;

import com.jalrelor.turtlenew.entity.LoginBean;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

/**
 * Callback invoked after successful or unsuccessful login.
 * Persists the session and the account (the password is held in memory), and on error code 60001
 * makes a single follow-up verify code request.
 */
class LoginCallback extends BaseResultCallback<ApiResponse<LoginBean>> {

    /**
     * The only UserSession instance, since its constructor is private, so retryAllowed read
     * through it is one flag for the whole process.
     */
    final UserSession owner;
    final String account;
    final String password;
    final OnCompleteListener callback;

    LoginCallback(UserSession owner, String account,
                  String password, OnCompleteListener callback) {
        this.owner = owner;
        this.account = account;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<LoginBean> response) {
        // A login type of 1 makes isLoggedIn() true until clearSession writes 0.
        UserSession.getInstance().setLoginType(1);
        UserSession.getInstance().setAccountId(account);
        UserSession.getInstance().setPassword(password);
        // This assumes a successful response always carries data; a null data field throws here.
        UserSession.getInstance().setYunqueShow(response.data.getYunqueShow());
        owner.saveLoginBean(response.data);
        // The listener is called only after every value is stored, so it reads the new session.
        callback.complete(0, "登录成功");
    }

    @Override
    public void onFail(ApiException exception) {
        // The flag is cleared before the follow-up request, so a second 60001 is reported to the
        // listener instead of retrying again.
        if (exception.getCode() == 60001 && owner.retryAllowed) {
            owner.retryAllowed = false;
            // The listener gets this callback, which keeps the account, the password and the
            // original listener.
            owner.sendVerifyCode(account, new LoginRetryListener(this));
        } else {
            callback.complete(exception.getCode(), exception.getMsg());
        }
    }
}

package com.jalrelor.turtlenew.account;

import com.jalrelor.turtlenew.entity.LoginBean;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.net.response.ApiResponse;

/**
 * Result of registering with a verification code.
 */
class VerifyRegisterCallback extends BaseResultCallback<ApiResponse<LoginBean>> {

    final UserSession owner;
    final OnCompleteListener callback;

    VerifyRegisterCallback(UserSession owner, OnCompleteListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<LoginBean> response) {
        // The login data in the answer is not stored, so registering does not sign the user in.
        callback.complete(0, "注册成功");
    }

    @Override
    public void onFail(ApiException exception) {
        callback.complete(exception.getCode(), exception.getMsg());
    }
}

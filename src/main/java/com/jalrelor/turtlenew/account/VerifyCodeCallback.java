package com.jalrelor.turtlenew.account;

import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.net.response.ApiResponse;

/**
 * Result of asking the server to send a verification code.
 */
class VerifyCodeCallback extends BaseResultCallback<ApiResponse<Void>> {

    final UserSession owner;
    final OnCompleteListener callback;

    VerifyCodeCallback(UserSession owner, OnCompleteListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<Void> response) {
        // The server's message is dropped for a fixed text, and nothing in the session changes.
        callback.complete(0, "验证码已发送");
    }

    @Override
    public void onFail(ApiException exception) {
        callback.complete(exception.getCode(), exception.getMsg());
    }
}

package com.jalrelor.turtlenew.account;

import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.net.response.ApiResponse;

/**
 * Result of a password reset: on success the account is kept for the next login.
 */
class ResetPasswordCallback extends BaseResultCallback<ApiResponse<Void>> {

    final UserSession owner;
    final String accountId;
    final OnCompleteListener callback;

    ResetPasswordCallback(UserSession owner, String accountId, OnCompleteListener callback) {
        this.owner = owner;
        this.accountId = accountId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<Void> response) {
        // Only the account id is kept; no session is saved, so the reset does not sign the user
        // in.
        owner.setAccountId(accountId);
        callback.complete(0, "密码重置成功");
    }

    @Override
    public void onFail(ApiException exception) {
        callback.complete(exception.getCode(), exception.getMsg());
    }
}

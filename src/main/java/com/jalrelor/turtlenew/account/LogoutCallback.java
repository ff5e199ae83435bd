package com.jalrelor.turtlenew.account;

import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.net.response.ApiResponse;

/**
 * Result of logging out: on success the saved session is cleared.
 */
class LogoutCallback extends BaseResultCallback<ApiResponse<Void>> {

    final UserSession owner;
    final OnCompleteListener callback;

    LogoutCallback(UserSession owner, OnCompleteListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<Void> response) {
        // Cleared only when the server confirms; on failure the session stays and the error passes
        // on.
        owner.clearSession();
        callback.complete(0, "已退出登录");
    }

    @Override
    public void onFail(ApiException exception) {
        callback.complete(exception.getCode(), exception.getMsg());
    }
}

package com.jalrelor.turtlenew.account;

import com.jalrelor.turtlenew.entity.LoginBean;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.net.response.ApiResponse;

/**
 * Result of renewing the saved session: the server answers with the login's data under a new
 * session.
 */
class RefreshSessionCallback extends BaseResultCallback<ApiResponse<LoginBean>> {

    final UserSession owner;
    final OnCompleteListener callback;
    final String savedSession;

    RefreshSessionCallback(UserSession owner, OnCompleteListener callback, String savedSession) {
        this.owner = owner;
        this.callback = callback;
        this.savedSession = savedSession;
    }

    @Override
    public void onSuccess(ApiResponse<LoginBean> response) {
        // The new session replaces the saved one. On failure nothing is stored, and the caller
        // decides what the error code means.
        owner.saveLoginBean(response.data);
        callback.complete(0, "");
    }

    @Override
    public void onFail(ApiException exception) {
        callback.complete(exception.getCode(), exception.getMsg());
    }
}

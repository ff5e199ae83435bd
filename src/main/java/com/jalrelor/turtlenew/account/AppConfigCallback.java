package com.jalrelor.turtlenew.account;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.entity.ConfigBean;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.net.response.ApiResponse;

/**
 * Keeps the settings the server answered; a failure keeps the ones held.
 */
class AppConfigCallback extends BaseResultCallback<ApiResponse<ConfigBean>> {

    final AppConfig owner;
    final OnCompleteListener callback;

    AppConfigCallback(AppConfig owner, OnCompleteListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<ConfigBean> response) {
        // The answer's data replaces the held settings whole; later getConfig calls see the new
        // object.
        owner.config = response.data;
        if (callback != null) {
            // 0 reports success; the listener is null after onConnected, so it is checked.
            callback.complete(0, response.msg);
        }
    }

    @Override
    public void onFail(ApiException exception) {
        if (callback != null) {
            callback.complete(exception.getCode(), exception.getMsg());
        }
    }
}

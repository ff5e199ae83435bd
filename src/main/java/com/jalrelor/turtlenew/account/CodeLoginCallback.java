package com.jalrelor.turtlenew.account;

import com.jalrelor.turtlenew.entity.LoginBean;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.net.response.ApiResponse;

/**
 * Result of a login with a verification code: on success the session is kept like a password
 * login's.
 */
class CodeLoginCallback extends BaseResultCallback<ApiResponse<LoginBean>> {

    final UserSession owner;
    final String phone;
    final String code;
    final OnCompleteListener callback;

    CodeLoginCallback(UserSession owner, String phone, String code, OnCompleteListener callback) {
        this.owner = owner;
        this.phone = phone;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<LoginBean> response) {
        // Type 1 marks a login by phone and code, 2 one through another service.
        owner.setLoginType(1);
        owner.setAccountId(phone);
        owner.setYunqueShow(response.data.getYunqueShow());
        owner.saveLoginBean(response.data);
        // callback is required here: unlike AppConfigCallback, there is no null check.
        callback.complete(0, "登录成功");
    }

    @Override
    public void onFail(ApiException exception) {
        callback.complete(exception.getCode(), exception.getMsg());
    }
}

package com.jalrelor.turtlenew.account;

import com.jalrelor.turtlenew.entity.LoginBean;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.net.response.ApiResponse;

/**
 * Result of a login with another service's account: on success the session is kept, with the
 * service (origin) and the user's id there.
 */
class ThirdLoginCallback extends BaseResultCallback<ApiResponse<LoginBean>> {

    final UserSession owner;
    final String uid;
    final String origin;
    final OnCompleteListener callback;

    ThirdLoginCallback(UserSession owner, String uid, String origin, OnCompleteListener callback) {
        this.owner = owner;
        this.uid = uid;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<LoginBean> response) {
        // Type 2: the other service's uid and origin are kept in place of an account id.
        owner.setLoginType(2);
        owner.setThirdLoginCode(uid);
        owner.setThirdLoginOrigin(origin);
        owner.setYunqueShow(response.data.getYunqueShow());
        owner.saveLoginBean(response.data);
        // callback is required here; there is no null check, unlike UserInfoCallback.
        callback.complete(0, "登录成功");
    }

    @Override
    public void onFail(ApiException exception) {
        callback.complete(exception.getCode(), exception.getMsg());
    }
}

package com.jalrelor.turtlenew.account;

import com.jalrelor.turtlenew.entity.UserBean;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.net.response.ApiResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of the user info check: keeps the VIP end and the award, and posts the info to the
 * screens that show it. Without a session it fails quietly.
 */
class UserInfoCallback extends BaseResultCallback<ApiResponse<UserBean>> {

    final UserSession owner;
    final OnCompleteListener callback;

    UserInfoCallback(UserSession owner, OnCompleteListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<UserBean> response) {
        // Only these four fields are kept; the rest of the info reaches the screens through the
        // posted event.
        owner.setVipExpireTime(response.data.getVipTime());
        owner.setAwardFlag(response.data.getAwardFlag());
        owner.setAwardDay(response.data.getAwardDay());
        owner.setAwardTitle(response.data.getAwardTitle());
        // Posted from the main thread, where ApiClient delivers every answer.
        EventBus.getDefault().post(response.data);
        // The callback may be null, for a check whose result only the event carries.
        if (callback != null) {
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

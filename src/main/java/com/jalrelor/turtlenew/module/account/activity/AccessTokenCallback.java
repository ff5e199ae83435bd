/*
 * Handles the access-token reply for the real-name screen. It stores the returned token in the
 * activity's static field, then dismisses the loading dialog that requestAccessToken showed.
 */
package com.jalrelor.turtlenew.module.account.activity;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.entity.AccessTokenBean;

class AccessTokenCallback extends BaseResultCallback<ApiResponse<AccessTokenBean>> {
    final RealNameAuthActivity activity;

    AccessTokenCallback(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(ApiResponse<AccessTokenBean> data) {
        RealNameAuthActivity.accessToken = data.data.getAccessToken();

        this.activity.loadingDialog.dismiss();
    }
}

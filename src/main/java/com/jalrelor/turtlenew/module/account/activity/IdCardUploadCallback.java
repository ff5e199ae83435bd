/*
 * Completes real-name authentication once the ID upload succeeds. It toasts success, runs the
 * session award check with a null argument and closes the real-name screen.
 */
package com.jalrelor.turtlenew.module.account.activity;

import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.util.ToastUtil;

class IdCardUploadCallback extends BaseResultCallback<ApiResponse<Void>> {
    final RealNameAuthActivity activity;

    IdCardUploadCallback(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(ApiResponse<Void> data) {
        ToastUtil.showMessage("认证成功");
        UserSession.getInstance().checkAward(null);
        this.activity.finish();
    }
}

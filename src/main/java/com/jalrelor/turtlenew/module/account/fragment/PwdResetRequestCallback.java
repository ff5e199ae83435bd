/*
 * Result callback for requesting a password reset code: a successful response starts the
 * fragment's timer button, and a failure shows the exception's message as an error toast.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.util.ToastUtil;

class PwdResetRequestCallback extends BaseResultCallback<ApiResponse<Void>> {
    final PwdResetFragment fragment;

    PwdResetRequestCallback(PwdResetFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onData(ApiResponse<Void> response) {
        // The response body is not read; only reaching onData matters.
        this.fragment.mTimerButton.start();
    }

    @Override
    public void onFail(ApiException exception) {
        ToastUtil.showError(exception.getMsg());
    }
}

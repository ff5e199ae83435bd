package com.jalrelor.turtlenew.module.account.fragment;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.util.ToastUtil;

/**
 * Result callback for the password-change code request; a success starts the fragment's timer
 * button.
 */
class PwdChangeCodeCallback extends BaseResultCallback<ApiResponse<Void>> {

    final PwdChangeFragment fragment;

    /**
     * Holds the fragment so the success path can reach its timer button; the reply body is Void,
     * so only success or failure matters.
     */
    PwdChangeCodeCallback(PwdChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<Void> answer) {
        // code was sent: start the resend countdown
        fragment.mTimerButton.start();
    }

    @Override
    public void onFail(ApiException exception) {
        // On failure only the server message is toasted and the timer stays idle, so a resend is
        // possible immediately.
        ToastUtil.show(exception.getMsg());
    }

}

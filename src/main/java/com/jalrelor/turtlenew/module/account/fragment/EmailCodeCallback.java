package com.jalrelor.turtlenew.module.account.fragment;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.util.ToastUtil;

/**
 * Result callback for the email code request; it holds the fragment so a success can drive that
 * fragment's timer button.
 */
class EmailCodeCallback extends BaseResultCallback<ApiResponse<Void>> {
    /**
     * Holds the fragment for as long as the request runs.
     */
    final EmailBindFragment fragment;

    /**
     * One instance per code request, made in EmailBindFragment.onViewClicked.
     */
    EmailCodeCallback(EmailBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<Void> answer) {
        // code was sent: start the resend countdown
        fragment.mTimerButton.start();
    }

    @Override
    public void onFail(ApiException exception) {
        // On failure only the server message is toasted; the timer is not started, so the user can
        // retry at once.
        ToastUtil.show(exception.getMsg());
    }

}

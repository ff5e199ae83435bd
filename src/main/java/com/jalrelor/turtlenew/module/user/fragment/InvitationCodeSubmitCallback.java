/*
 * Reacts to a successful invitation-code submission by showing a toast, clearing
 * InvitationCodeFragment's mCanFillCode and greying out the submit area with the same two
 * background resources the info callback uses when a code can no longer be filled; onFail is not
 * overridden here.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.util.ToastUtil;

class InvitationCodeSubmitCallback extends BaseResultCallback<ApiResponse<Void>> {
    final InvitationCodeFragment fragment;

    InvitationCodeSubmitCallback(InvitationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<Void> response) {
        ToastUtil.show("提交成功");
        //提交以后，不能在使用了
        fragment.mCanFillCode = false;
        fragment.mLlPullBg.setBackgroundResource(R.drawable.invitation_code_unselect_bg);
        fragment.mTvPull.setBackgroundResource(R.color.color_cccccc);
    }
}

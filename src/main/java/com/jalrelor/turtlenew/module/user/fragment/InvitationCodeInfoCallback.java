/*
 * Applies the invitation-code info reply to InvitationCodeFragment by writing straight into its
 * view fields and its mCanFillCode flag. Success shows the code, a hint line that embeds the same
 * code and an HTML-styled invite count, then sets the flag from getIsFillCode and makes both
 * layouts visible. Failure clears the flag and greys out the submit area, leaving visibility as it
 * was.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import android.text.Html;
import android.view.View;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.InviteCode;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;

//Info回调
class InvitationCodeInfoCallback extends BaseResultCallback<ApiResponse<InviteCode>> {

    final InvitationCodeFragment fragment;

    InvitationCodeInfoCallback(InvitationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<InviteCode> response) {
        fragment.mTvCode.setText(response.data.getInviteCode());
        String str = "(你已成功邀请<font color='#f6760a'>"
                + response.data.getInvitePerson()
                + "</font>个人)";
        fragment.mTvTitleCode.setText("*邀请好友下载海龟加速器在个人中心--邀请码中填写“" + response.data.getInviteCode() + "”，满10人联系QQ客服领奖金，赶紧使用哦~");
        fragment.mTvPersonNum.setText(Html.fromHtml(str));

        // Only the exact string "0" allows filling; any other value, null included, takes the else
        // branch, because equals is called on the literal.
        if ("0".equals(response.data.getIsFillCode())) {
            fragment.mCanFillCode = true;
        } else {
            fragment.mCanFillCode = false;
            fragment.mLlPullBg.setBackgroundResource(R.drawable.invitation_code_unselect_bg);
            fragment.mTvPull.setBackgroundResource(R.color.color_cccccc);
        }
        // The input box follows the flag in both branches, so it is disabled whenever filling is
        // not allowed.
        fragment.mEtInvitationCode.setEnabled(fragment.mCanFillCode);

        fragment.mLlTop.setVisibility(View.VISIBLE);
        fragment.mLlBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail(ApiException exception) {
        fragment.mCanFillCode = false;
        fragment.mLlPullBg.setBackgroundResource(R.drawable.invitation_code_unselect_bg);
        fragment.mTvPull.setBackgroundResource(R.color.color_cccccc);
    }
}

package com.jalrelor.turtlenew.module.user.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.api.UserApi;
import com.jalrelor.turtlenew.base.BaseFragment;
import com.jalrelor.turtlenew.util.InputUtils;
import com.jalrelor.turtlenew.util.ToastUtil;

/**
 * The user's invitation code and how many used it; a friend's code can be filled in once. No
 * screen of this version opens it.
 */
public class InvitationCodeFragment extends BaseFragment {
    TextView mTvCode;
    TextView mTvTitleCode;
    TextView mTvPersonNum;
    View mLlPullBg;
    TextView mTvPull;
    EditText mEtInvitationCode;
    View mLlTop;
    View mLlBottom;
    boolean mCanFillCode;

    public static InvitationCodeFragment newInstance() {
        return new InvitationCodeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invitation_code;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.iv_left).setOnClickListener(new InvitationCodeBackClickListener(this));
        UserApi.getInviteCode(new InvitationCodeInfoCallback(this), this);
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard gets whatever tv_code shows at the moment of the tap.
                cm.setPrimaryClip(ClipData.newPlainText("invite code", mTvCode.getText()));
                ToastUtil.show("复制成功");
                break;
            case R.id.tv_rule:
                // The rules are whatever text tv_title_code holds, shown as a toast.
                ToastUtil.show(mTvTitleCode.getText().toString());
                break;
            case R.id.tv_pull:
                // Submits only when filling is allowed and the field has text. Otherwise the tap
                // does nothing and shows no message.
                if (mCanFillCode && !InputUtils.isEmpty(mEtInvitationCode)) {
                    UserApi.fillInviteCode(InputUtils.getText(mEtInvitationCode), new InvitationCodeSubmitCallback(this), this);
                }
                break;
            default:
                break;
        }
    }

    void onBackClick() {
        exitHost();
    }
}

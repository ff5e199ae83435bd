package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;
import android.widget.EditText;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.api.ApiClient;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.jalrelor.turtlenew.util.InputUtils;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.libracore.lib.widget.TimerButton;

/**
 * Binds an e-mail address to the account, with a code sent to it.
 */
public class EmailBindFragment extends BaseTitleFragment {
    EditText mEtEmail;
    EditText mEtVerifyCode;
    TimerButton mTimerButton;

    public static EmailBindFragment newInstance() {
        return new EmailBindFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_email_bind;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle(R.string.title_bind_email);
    }

    /**
     * Both buttons come here. The email check runs first for either: a text without "@" warns and
     * sends nothing. Only "@" is checked, so "a@" passes.
     */
    public void onViewClicked(View view) {
        String email = InputUtils.getText(mEtEmail);
        if (!email.contains("@")) {
            ToastUtil.showWarning(getString(R.string.hint_email));
        } else if (view.getId() == R.id.tb_code) {
            ApiClient.sendEmailCode(email, new EmailCodeCallback(this), this);
        } else if (InputUtils.isEmpty(mEtVerifyCode)) {
            ToastUtil.showWarning(getString(R.string.hint_code));
        } else {
            String code = InputUtils.getText(mEtVerifyCode);
            // The email and code also go to the callback.
            ApiClient.bindEmail(email, code, new EmailBindCallback(this, getActivity(), email, code), this);
        }
    }
}

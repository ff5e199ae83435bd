package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;
import android.widget.EditText;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.api.ApiClient;
import com.jalrelor.turtlenew.base.BaseTitleFragment;
import com.jalrelor.turtlenew.util.InputUtils;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.libracore.lib.widget.TimerButton;

/**
 * Changes the signed-in account's password with a code sent to it; the user then logs in again.
 */
public class PwdChangeFragment extends BaseTitleFragment {
    EditText mNewPwdField;
    EditText mVerifyCodeField;
    TimerButton mTimerButton;

    public static PwdChangeFragment newInstance() {
        return new PwdChangeFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pwd_change;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle(R.string.title_change_password);
    }

    public void onViewClicked(View view) {
        // The account comes from the session, not a field, so this screen only ever changes the
        // signed-in user's password.
        String account = UserSession.getInstance().getAccountId();
        if (view.getId() == R.id.tb_code) {
            ApiClient.sendVerifyCode(account, new PwdChangeCodeCallback(this), this);
            return;
        }
        String password = InputUtils.getText(mNewPwdField);
        // Length must be 6 to 20 characters inclusive; 5 or 21 characters get the password hint
        // and nothing is sent.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtil.showWarning(getString(R.string.hint_password));
        } else if (InputUtils.isEmpty(mVerifyCodeField)) {
            ToastUtil.showWarning(getString(R.string.hint_code));
        } else {
            showLoading(false);
            // The new password is passed to the completion listener as well as to the reset call.
            UserSession.getInstance().resetPassword(password, account, InputUtils.getText(mVerifyCodeField), new PwdChangeCompleteListener(this, password));
        }
    }
}

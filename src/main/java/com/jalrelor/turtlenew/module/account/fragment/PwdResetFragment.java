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
 * Resets a forgotten password with a code sent to the account.
 */
public class PwdResetFragment extends BaseTitleFragment {
    EditText mAccountField;
    EditText mNewPwdField;
    EditText mConfirmPwdField;
    TimerButton mTimerButton;
    EditText mVerifyCodeField;

    public static PwdResetFragment newInstance() {
        return new PwdResetFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pwd_reset;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle(R.string.title_forget_password);
    }

    public void onViewClicked(View view) {
        // The account check comes first, so both the code request and the reset are refused while
        // the field is empty.
        String account = InputUtils.getText(mAccountField);
        if (account.isEmpty()) {
            ToastUtil.showWarning(getString(R.string.hint_account));
            return;
        }
        if (view.getId() == R.id.tb_code) {
            ApiClient.sendVerifyCode(account, new PwdResetRequestCallback(this), this);
            return;
        }
        String password = InputUtils.getText(mNewPwdField);
        // Same 6 to 20 character rule as the change screen; the confirm field is compared only
        // once the length passes.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtil.showWarning(getString(R.string.hint_password));
        } else if (!password.equals(InputUtils.getText(mConfirmPwdField))) {
            ToastUtil.showWarning(getString(R.string.t_password_mismatch));
        } else if (InputUtils.isEmpty(mVerifyCodeField)) {
            ToastUtil.showWarning(getString(R.string.hint_code));
        } else {
            showLoading(false);
            UserSession.getInstance().resetPassword(password, account, InputUtils.getText(mVerifyCodeField), new PwdResetCallback(this));
        }
    }
}

package com.jalrelor.turtlenew.module.account.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.base.LoadingFragment;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.navigation.Screen;
import com.jalrelor.turtlenew.util.InputUtils;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.libracore.lib.widget.TimerButton;

import java.util.Collections;

/**
 * Login form: by password, or by a code sent to the account; or with Facebook. The login button
 * stays disabled until onTextChanged sees an account and a password of 6 to 20 characters, or a
 * code.
 */
public class LoginFragment extends LoadingFragment {
    EditText mEtAccount;
    EditText mEtPwd;
    TimerButton mTimerButton;
    ImageView mIvLogin;
    TextView mTvLoginMode;
    CheckBox mCbLoginXieyi;

    /**
     * false: mEtPwd holds a password; true: it holds a code sent to the account.
     */
    private boolean codeMode;
    /**
     * One per fragment; registered in initView and fed by onActivityResult.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Prefilled from the session's saved account id.
        mEtAccount.setText(UserSession.getInstance().getAccountId());
        // Starts disabled whatever is prefilled; only onTextChanged enables it.
        mIvLogin.setEnabled(false);
        // The result comes back through onActivityResult into callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new LoginFacebookCallback(this));
    }

    /**
     * The arguments are ignored; both fields are read again, so one handler serves both watchers.
     * Password mode: 5 characters disabled, 6 or 20 enabled, 21 disabled. Code mode: any non-empty
     * code.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String pwd = InputUtils.getText(mEtPwd);
        boolean filled = codeMode ? !pwd.isEmpty() : pwd.length() >= 6 && pwd.length() <= 20;
        mIvLogin.setEnabled(!InputUtils.isEmpty(mEtAccount) && filled);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login:
                submitLogin();
                break;
            case R.id.tb_code:
                sendCode();
                break;
            case R.id.tv_login_mode:
                codeMode = !codeMode;
                // The code button shows only in code mode.
                mTimerButton.setVisibility(codeMode ? View.VISIBLE : View.GONE);
                // Clearing fires the watcher, which disables login until the new kind of input is
                // typed; no password carries over into code mode.
                mEtPwd.setText("");
                mEtPwd.setHint(codeMode ? R.string.hint_code : R.string.hint_password);
                mTvLoginMode.setText(codeMode ? R.string.login_by_password : R.string.login_by_code);
                break;
            case R.id.tv_to_register:
                startFragment(RegisterFragment.newInstance());
                break;
            case R.id.tv_forget_pwd:
                Navigator.startProfilePage(getActivity(), Screen.FORGET_PASSWORD);
                break;
            case R.id.iv_facebook:
                LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
                break;
            case R.id.tv_agreement:
                Navigator.openWebUrl(mActivity, getString(R.string.content_user_service_protocol), "https://legal-mirror.example/agreement/user.html");
                break;
            case R.id.tv_ys_agreement:
                Navigator.openWebUrl(mActivity, getString(R.string.content_user_protocol), "https://legal-mirror.example/agreement/privacy.html");
                break;
            default:
                break;
        }
    }

    private void submitLogin() {
        // Nothing is sent until the agreement box is checked.
        if (!mCbLoginXieyi.isChecked()) {
            ToastUtil.show("登录前请先确认并同意隐私协议条款");
            return;
        }
        showLoading(false);
        if (codeMode) {
            // mEtPwd is sent as the code here and as the password below.
            UserSession.getInstance().loginWithCode(InputUtils.getText(mEtAccount), InputUtils.getText(mEtPwd), this::onLoginComplete);
        } else {
            UserSession.getInstance().login(InputUtils.getText(mEtAccount), InputUtils.getText(mEtPwd), this::onLoginComplete);
        }
    }

    private void sendCode() {
        if (InputUtils.isEmpty(mEtAccount)) {
            ToastUtil.show(getString(R.string.hint_account));
            return;
        }
        UserSession.getInstance().sendVerifyCode(InputUtils.getText(mEtAccount), (code, message) -> {
            // 0 means the code was sent; the countdown starts only then.
            if (code == 0) {
                mTimerButton.start();
            } else {
                ToastUtil.showError(message);
            }
        });
    }

    private void onLoginComplete(int code, String message) {
        // Hidden first so the loading state ends on success and on failure alike.
        hideLoading();
        if (code == 0) {
            ToastUtil.showSuccess(message);
            Navigator.navigateToMain(getActivity());
        } else {
            ToastUtil.showError(message);
        }
    }

    /**
     * Signs in with an account of another service (origin "facebook"), known by its user id there.
     */
    void loginWithThirdParty(String uid, String origin) {
        showLoading(false);
        UserSession.getInstance().loginWithThirdParty(uid, origin, this::onLoginComplete);
    }

    /**
     * The Facebook sign-in answers through the activity result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super so the Facebook result reaches its registered callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}

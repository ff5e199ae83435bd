package com.jalrelor.turtlenew.module.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.libracore.lib.widget.TimerButton;

import com.jalrelor.turtlenew.R;

/**
 * Binds the login form's fields, its eight click targets and the watchers of its two inputs.
 */
public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * Kept so unbind can remove these exact watcher instances.
     */
    private TextWatcher viewEtAccountWatcher;
    private TextWatcher viewEtPwdWatcher;
    private View viewIvLogin;
    private View viewTbCode;
    private View viewTvLoginMode;
    private View viewTvToRegister;
    private View viewTvForgetPwd;
    private View viewIvFacebook;
    private View viewTvAgreement;
    private View viewTvYsAgreement;
    /**
     * Same ids as mEtAccount and mEtPwd, held as plain Views so unbind can reach their watchers.
     */
    private View viewEtAccount;
    private View viewEtPwd;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        // findRequired* and castView throw when an id is missing or of the wrong type; the quoted
        // text names the member in that message.
        target.mCbLoginXieyi = Utils.findRequiredViewAsType(source, R.id.cb_login_xieyi, "field 'mCbLoginXieyi'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_login, "field 'mIvLogin' and method 'onViewClicked'");
        target.mIvLogin = Utils.castView(view, R.id.iv_login, "field 'mIvLogin'", ImageView.class);
        viewIvLogin = view;
        // Set although mIvLogin starts disabled; a disabled view delivers no clicks, so this fires
        // only once onTextChanged enables it.
        view.setOnClickListener(new LoginSubmitClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tb_code, "field 'mTimerButton' and method 'onViewClicked'");
        target.mTimerButton = Utils.castView(view, R.id.tb_code, "field 'mTimerButton'", TimerButton.class);
        viewTbCode = view;
        view.setOnClickListener(new LoginCodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_login_mode, "field 'mTvLoginMode' and method 'onViewClicked'");
        target.mTvLoginMode = Utils.castView(view, R.id.tv_login_mode, "field 'mTvLoginMode'", TextView.class);
        viewTvLoginMode = view;
        view.setOnClickListener(new LoginModeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_to_register, "method 'onViewClicked'");
        viewTvToRegister = view;
        view.setOnClickListener(new LoginToRegisterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
        viewTvForgetPwd = view;
        view.setOnClickListener(new LoginForgetPwdClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'onViewClicked'");
        viewIvFacebook = view;
        view.setOnClickListener(new LoginFacebookClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        viewTvAgreement = view;
        view.setOnClickListener(new LoginUserAgreementClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_ys_agreement, "method 'onViewClicked'");
        viewTvYsAgreement = view;
        view.setOnClickListener(new LoginPrivacyClickListener(this, target));
        // Each input gets its own watcher, but both call the same onTextChanged, which reads both
        // fields.
        view = Utils.findRequiredView(source, R.id.et_account, "method 'onTextChanged'");
        viewEtAccount = view;
        // addTextChangedListener is a TextView method, hence the cast.
        viewEtAccountWatcher = new LoginAccountWatcher(this, target);
        ((TextView) view).addTextChangedListener(viewEtAccountWatcher);
        view = Utils.findRequiredView(source, R.id.et_pwd, "method 'onTextChanged'");
        viewEtPwd = view;
        viewEtPwdWatcher = new LoginPwdWatcher(this, target);
        ((TextView) view).addTextChangedListener(viewEtPwdWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind hits the check above and throws.
        this.target = null;

        target.mEtAccount = null;
        target.mEtPwd = null;
        target.mCbLoginXieyi = null;
        target.mIvLogin = null;
        target.mTimerButton = null;
        target.mTvLoginMode = null;

        ((TextView) viewEtAccount).removeTextChangedListener(viewEtAccountWatcher);
        viewEtAccountWatcher = null;
        ((TextView) viewEtPwd).removeTextChangedListener(viewEtPwdWatcher);
        viewEtPwdWatcher = null;
        viewIvLogin.setOnClickListener(null);
        viewIvLogin = null;
        viewTbCode.setOnClickListener(null);
        viewTbCode = null;
        viewTvLoginMode.setOnClickListener(null);
        viewTvLoginMode = null;
        viewTvToRegister.setOnClickListener(null);
        viewTvToRegister = null;
        viewTvForgetPwd.setOnClickListener(null);
        viewTvForgetPwd = null;
        viewIvFacebook.setOnClickListener(null);
        viewIvFacebook = null;
        viewTvAgreement.setOnClickListener(null);
        viewTvAgreement = null;
        viewTvYsAgreement.setOnClickListener(null);
        viewTvYsAgreement = null;
        // These two had watchers, not click listeners, so they are only cleared.
        viewEtAccount = null;
        viewEtPwd = null;
    }
}

/*
 * Binds the registration fragment's views: the constructor finds each required view, stores it in
 * the fragment, and attaches two text watchers that call onTextChanged and four debounced click
 * listeners that call onViewClicked. Each view that gets a listener is also kept here, so unbind
 * can detach exactly those watchers and listeners. Lookups throw when an id is missing, and unbind
 * works only once.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value marks the binding as already
   * cleared.
   */
  private RegisterFragment target;

  private View accountView;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher accountWatcher;

  private View pwdView;

  private TextWatcher pwdWatcher;

  private View toLoginView;

  private View registerView;

  private View agreementView;

  private View privacyView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so one lookup serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.et_account, "field 'mEtAccount' and method 'onTextChanged'");
    target.mEtAccount = Utils.castView(view, R.id.et_account, "field 'mEtAccount'", EditText.class);
    accountView = view;
    accountWatcher = new RegisterAccountWatcher(this, target);
    ((TextView) view).addTextChangedListener(accountWatcher);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd' and method 'onTextChanged'");
    target.mEtPwd = Utils.castView(view, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    pwdView = view;
    pwdWatcher = new RegisterPwdWatcher(this, target);
    ((TextView) view).addTextChangedListener(pwdWatcher);
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'mTvToLogin' and method 'onViewClicked'");
    target.mTvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'mTvToLogin'", TextView.class);
    toLoginView = view;
    view.setOnClickListener(new RegisterLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_register, "field 'mIvRegister' and method 'onViewClicked'");
    target.mIvRegister = Utils.castView(view, R.id.iv_register, "field 'mIvRegister'", ImageView.class);
    registerView = view;
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
    // These three views have no listeners, so no handle for them is kept for unbind.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'mTvRegisterTitle'", TextView.class);
    target.mCbLoginXieyi = Utils.findRequiredViewAsType(source, R.id.cb_login_xieyi, "field 'mCbLoginXieyi'", CheckBox.class);
    // The agreement and privacy texts have no fragment field; only their listeners are tracked.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new RegisterUserAgreementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_ys_agreement, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new RegisterPrivacyClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fragment fields sees null.
    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mTvToLogin = null;
    target.mIvRegister = null;
    target.mLlTop = null;
    target.mTvRegisterTitle = null;
    target.mCbLoginXieyi = null;

    ((TextView) accountView).removeTextChangedListener(accountWatcher);
    accountWatcher = null;
    accountView = null;
    ((TextView) pwdView).removeTextChangedListener(pwdWatcher);
    pwdWatcher = null;
    pwdView = null;
    // Clearing the click listeners releases their references to this binding and the fragment.
    toLoginView.setOnClickListener(null);
    toLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}

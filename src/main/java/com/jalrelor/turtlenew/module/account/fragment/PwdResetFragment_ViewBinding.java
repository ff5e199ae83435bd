/*
 * Binds the password reset fragment's views: the constructor finds each required view, stores it
 * in the fragment's fields and attaches two debounced click listeners, and unbind undoes this. The
 * required-view lookups throw when an id is missing, so the layout must contain every id used. The
 * two clickable views are also kept here so that unbind can detach their listeners.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.libracore.lib.widget.TimerButton;
import com.jalrelor.turtlenew.R;

public class PwdResetFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so it also marks whether unbinding
   * has already happened.
   */
  private PwdResetFragment target;

  private View timerButtonView;

  private View confirmView;

  @UiThread
  public PwdResetFragment_ViewBinding(final PwdResetFragment target, View source) {
    this.target = target;

    View view;
    target.mAccountField = Utils.findRequiredViewAsType(source, R.id.et_email_name, "field 'mAccountField'", EditText.class);
    target.mNewPwdField = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'mNewPwdField'", EditText.class);
    target.mConfirmPwdField = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'mConfirmPwdField'", EditText.class);
    // Looked up once as a plain View, so the same instance serves as both the typed field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.tb_code, "field 'mTimerButton' and method 'onViewClicked'");
    target.mTimerButton = Utils.castView(view, R.id.tb_code, "field 'mTimerButton'", TimerButton.class);
    timerButtonView = view;
    view.setOnClickListener(new PwdResetCodeClickListener(this, target));
    target.mVerifyCodeField = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mVerifyCodeField'", EditText.class);
    // The confirm button gets only a listener, because the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.sb_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new PwdResetConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdResetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind call throws instead of running the cleanup
    // again.
    this.target = null;

    target.mAccountField = null;
    target.mNewPwdField = null;
    target.mConfirmPwdField = null;
    target.mTimerButton = null;
    target.mVerifyCodeField = null;

    // Removing the listeners drops their references to this binding and to the fragment.
    timerButtonView.setOnClickListener(null);
    timerButtonView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

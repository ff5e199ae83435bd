package com.jalrelor.turtlenew.module.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.libracore.lib.widget.TimerButton;

import com.jalrelor.turtlenew.R;

/**
 * Binds the password change form; the code and confirm buttons go to onViewClicked.
 */
public class PwdChangeFragment_ViewBinding implements Unbinder {
    private PwdChangeFragment target;

    private View viewTbCode;
    private View viewSbConfirm;

    @UiThread
    public PwdChangeFragment_ViewBinding(final PwdChangeFragment target, View source) {
        this.target = target;

        View view;
        target.mNewPwdField = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'mNewPwdField'", EditText.class);
        target.mVerifyCodeField = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mVerifyCodeField'", EditText.class);
        // tb_code is both a field and a click target, so one lookup feeds the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tb_code, "field 'mTimerButton' and method 'onViewClicked'");
        target.mTimerButton = Utils.castView(view, R.id.tb_code, "field 'mTimerButton'", TimerButton.class);
        viewTbCode = view;
        view.setOnClickListener(new PwdChangeCodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.sb_confirm, "method 'onViewClicked'");
        viewSbConfirm = view;
        view.setOnClickListener(new PwdChangeConfirmClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PwdChangeFragment target = this.target;
        // A second unbind throws here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views, so a repeated call fails at once instead of reaching
        // views already set to null.
        this.target = null;

        target.mNewPwdField = null;
        target.mVerifyCodeField = null;
        target.mTimerButton = null;

        // Listeners are detached so the views stop pointing at listeners that hold the fragment
        // and this binding.
        viewTbCode.setOnClickListener(null);
        viewTbCode = null;
        viewSbConfirm.setOnClickListener(null);
        viewSbConfirm = null;
    }
}

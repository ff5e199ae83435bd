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
 * Binds the phone form; the code button goes to onTbCodeClicked, confirm to onSbConfirmClicked.
 */
public class BindPhoneFragment_ViewBinding implements Unbinder {
    private BindPhoneFragment target;

    private View viewTbCode;
    private View viewSbConfirm;

    @UiThread
    public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
        this.target = target;

        View view;
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
        // tb_code is both the timer field and a click target, so one lookup feeds both.
        view = Utils.findRequiredView(source, R.id.tb_code, "field 'mTimerButton' and method 'onViewClicked'");
        target.mTimerButton = Utils.castView(view, R.id.tb_code, "field 'mTimerButton'", TimerButton.class);
        viewTbCode = view;
        view.setOnClickListener(new BindPhoneCodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.sb_confirm, "method 'onViewClicked'");
        viewSbConfirm = view;
        view.setOnClickListener(new BindPhoneConfirmClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneFragment target = this.target;
        // A second unbind throws; target is cleared first so that this check works.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment must not touch these views after unbind.
        target.mEtPhone = null;
        target.mEtVerifyCode = null;
        target.mTimerButton = null;

        // Removing the listeners drops their references to the fragment.
        viewTbCode.setOnClickListener(null);
        viewTbCode = null;
        viewSbConfirm.setOnClickListener(null);
        viewSbConfirm = null;
    }
}

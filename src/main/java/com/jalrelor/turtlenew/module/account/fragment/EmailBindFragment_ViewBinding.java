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
 * Binds the e-mail form; the code and bind buttons go to onViewClicked.
 */
public class EmailBindFragment_ViewBinding implements Unbinder {
    private EmailBindFragment target;

    private View viewTbCode;
    private View viewSbConfirm;

    @UiThread
    public EmailBindFragment_ViewBinding(final EmailBindFragment target, View source) {
        this.target = target;

        View view;
        // findRequired* throws when the layout lacks the id; the quoted text names the member in
        // that error.
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email_name, "field 'mEtEmail'", EditText.class);
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
        // One lookup gives both the timer field and the code button's click target.
        view = Utils.findRequiredView(source, R.id.tb_code, "field 'mTimerButton' and method 'onViewClicked'");
        target.mTimerButton = Utils.castView(view, R.id.tb_code, "field 'mTimerButton'", TimerButton.class);
        viewTbCode = view;
        view.setOnClickListener(new EmailBindCodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.sb_confirm, "method 'onViewClicked'");
        viewSbConfirm = view;
        view.setOnClickListener(new EmailBindConfirmClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        EmailBindFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so a second unbind hits the check above and throws.
        this.target = null;

        target.mEtEmail = null;
        target.mEtVerifyCode = null;
        target.mTimerButton = null;

        // Removing the listeners drops their hold on the fragment.
        viewTbCode.setOnClickListener(null);
        viewTbCode = null;
        viewSbConfirm.setOnClickListener(null);
        viewSbConfirm = null;
    }
}

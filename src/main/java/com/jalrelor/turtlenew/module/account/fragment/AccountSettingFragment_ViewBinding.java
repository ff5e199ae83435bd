package com.jalrelor.turtlenew.module.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;

/**
 * Binds the account screen; its three targets go to onViewClicked.
 */
public class AccountSettingFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a second unbind then throws.
     */
    private AccountSettingFragment target;

    private View viewTvLogout;
    private View viewRlChangePwd;
    private View viewRlBindPhone;

    @UiThread
    public AccountSettingFragment_ViewBinding(final AccountSettingFragment target, View source) {
        this.target = target;

        View view;
        // findRequired* throws when the layout lacks the id; the quoted text names the field or
        // method in that error.
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
        viewTvLogout = view;
        view.setOnClickListener(new AccountSettingLogoutClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onViewClicked'");
        viewRlChangePwd = view;
        view.setOnClickListener(new AccountSettingChangePwdClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_bind_phone, "method 'onViewClicked'");
        viewRlBindPhone = view;
        view.setOnClickListener(new AccountSettingBindPhoneClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so a repeated call is caught by the check above.
        this.target = null;

        target.mTvUsername = null;
        target.mTvEmail = null;

        // Listeners are removed so the views no longer reach the fragment.
        viewTvLogout.setOnClickListener(null);
        viewTvLogout = null;
        viewRlChangePwd.setOnClickListener(null);
        viewRlChangePwd = null;
        viewRlBindPhone.setOnClickListener(null);
        viewRlBindPhone = null;
    }
}

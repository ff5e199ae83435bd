package com.jalrelor.turtlenew.module.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;

/**
 * Binds the invitation screen; copy, rules and submit go to onViewClicked.
 */
public class InvitationCodeFragment_ViewBinding implements Unbinder {
    private InvitationCodeFragment target;

    private View viewTvCopy;
    private View viewTvRule;
    private View viewTvPull;

    @UiThread
    public InvitationCodeFragment_ViewBinding(final InvitationCodeFragment target, View source) {
        this.target = target;

        View view;
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        target.mTvTitleCode = Utils.findRequiredViewAsType(source, R.id.tv_title_code, "field 'mTvTitleCode'", TextView.class);
        target.mTvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'mTvPersonNum'", TextView.class);
        target.mLlPullBg = Utils.findRequiredViewAsType(source, R.id.ll_pull_bg, "field 'mLlPullBg'", LinearLayout.class);
        target.mEtInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'mEtInvitationCode'", EditText.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
        viewTvCopy = view;
        view.setOnClickListener(new InvitationCodeCopyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        viewTvRule = view;
        view.setOnClickListener(new InvitationCodeRuleClickListener(this, target));
        // tv_pull is both a field and a click target, so it is found once and then cast rather
        // than looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_pull, "field 'mTvPull' and method 'onViewClicked'");
        target.mTvPull = Utils.castView(view, R.id.tv_pull, "field 'mTvPull'", TextView.class);
        viewTvPull = view;
        view.setOnClickListener(new InvitationCodePullClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationCodeFragment target = this.target;
        // A second unbind throws, since target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCode = null;
        target.mTvTitleCode = null;
        target.mTvPersonNum = null;
        target.mLlPullBg = null;
        target.mEtInvitationCode = null;
        target.mLlTop = null;
        target.mLlBottom = null;
        target.mTvPull = null;

        // Listeners are removed so these views no longer hold the fragment after unbind.
        viewTvCopy.setOnClickListener(null);
        viewTvCopy = null;
        viewTvRule.setOnClickListener(null);
        viewTvRule = null;
        viewTvPull.setOnClickListener(null);
        viewTvPull = null;
    }
}

package com.jalrelor.turtlenew.module.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by ButterKnife's base class, so rapid repeated taps reach onViewClicked only once.
 */
class InvitationCodeRuleClickListener extends DebouncingOnClickListener{
    final InvitationCodeFragment_ViewBinding binding;
    final InvitationCodeFragment fragment;

    InvitationCodeRuleClickListener(InvitationCodeFragment_ViewBinding binding, InvitationCodeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Runs onViewClicked for the rules view, which shows the title code text as a toast.
        fragment.onViewClicked(view);
    }
}

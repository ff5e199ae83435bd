package com.jalrelor.turtlenew.module.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced like the other binding listeners, so a quick second tap does not call onViewClicked
 * again.
 */
class InvitationCodePullClickListener extends DebouncingOnClickListener{
    final InvitationCodeFragment_ViewBinding binding;
    final InvitationCodeFragment fragment;

    InvitationCodePullClickListener(InvitationCodeFragment_ViewBinding binding, InvitationCodeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked still checks mCanFillCode and the input before submitting.
        fragment.onViewClicked(view);
    }
}

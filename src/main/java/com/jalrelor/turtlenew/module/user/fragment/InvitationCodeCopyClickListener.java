package com.jalrelor.turtlenew.module.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing base drops a click that arrives before the previous one is handled, so
 * a double tap reaches onViewClicked once.
 */
class InvitationCodeCopyClickListener extends DebouncingOnClickListener{
    final InvitationCodeFragment_ViewBinding binding;
    final InvitationCodeFragment fragment;

    InvitationCodeCopyClickListener(InvitationCodeFragment_ViewBinding binding, InvitationCodeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Copy, rules and submit all share onViewClicked, which tells them apart by the view's id.
        fragment.onViewClicked(view);
    }
}

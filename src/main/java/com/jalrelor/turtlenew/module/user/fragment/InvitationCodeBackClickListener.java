package com.jalrelor.turtlenew.module.user.fragment;

import android.view.View;

/**
 * A plain listener with no debouncing that passes every click to the fragment's onBackClick.
 */
class InvitationCodeBackClickListener implements View.OnClickListener{
    final InvitationCodeFragment fragment;

    InvitationCodeBackClickListener(InvitationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // This is wired by initView, not by the binding, so unbind never removes it.
        fragment.onBackClick();
    }
}

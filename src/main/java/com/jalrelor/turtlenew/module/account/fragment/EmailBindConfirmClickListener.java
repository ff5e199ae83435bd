package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click listener for the confirm button of the email-bind screen; same debouncing and
 * forwarding as the code button's.
 */
class EmailBindConfirmClickListener extends DebouncingOnClickListener
{

    @Override
    public void doClick(View view)
    {
        // The confirm view's id is not tb_code, so onViewClicked takes the bind path after
        // checking the email.
        fragment.onViewClicked(view);
    }

    EmailBindConfirmClickListener(EmailBindFragment_ViewBinding binding, EmailBindFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    final EmailBindFragment_ViewBinding binding;
    final EmailBindFragment fragment;
}

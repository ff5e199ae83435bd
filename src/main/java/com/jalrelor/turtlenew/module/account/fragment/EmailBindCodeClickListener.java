package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife listener for the code button of the email-bind screen; the base class drops repeated
 * clicks that arrive too quickly.
 */
class EmailBindCodeClickListener extends DebouncingOnClickListener
{

    @Override
    public void doClick(View view)
    {
        // Forwards to the shared handler, which tells buttons apart by the view passed in.
        fragment.onViewClicked(view);
    }

    /**
     * EmailBindFragment_ViewBinding creates it for tb_code; onViewClicked sends a code for that
     * id.
     */
    EmailBindCodeClickListener(EmailBindFragment_ViewBinding binding, EmailBindFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    final EmailBindFragment_ViewBinding binding;
    final EmailBindFragment fragment;
}

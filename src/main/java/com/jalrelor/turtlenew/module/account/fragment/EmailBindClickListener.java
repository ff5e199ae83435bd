package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife listener for one bound view in the email-bind screen; the base class drops repeated
 * clicks that arrive too quickly.
 */
class EmailBindClickListener extends DebouncingOnClickListener
{

    @Override
    public void doClick(View view)
    {
        // Forwards to the shared handler, which tells buttons apart by the view passed in.
        fragment.onViewClicked(view);
    }

    EmailBindClickListener(EmailBindFragment_ViewBinding emailbindfragment_viewbinding, EmailBindFragment emailbindfragment)
    {
        binding = emailbindfragment_viewbinding;
        fragment = emailbindfragment;
    }

    final EmailBindFragment_ViewBinding binding;
    final EmailBindFragment fragment;
}

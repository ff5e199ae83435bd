package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second Butter Knife click listener for the email-bind screen, bound to another view; same
 * debouncing and forwarding as the first.
 */
class EmailBindClickListener2 extends DebouncingOnClickListener
{

    @Override
    public void doClick(View view)
    {
        fragment.onViewClicked(view);
    }

    EmailBindClickListener2(EmailBindFragment_ViewBinding emailbindfragment_viewbinding, EmailBindFragment emailbindfragment)
    {
        binding = emailbindfragment_viewbinding;
        fragment = emailbindfragment;
    }

    final EmailBindFragment_ViewBinding binding;
    final EmailBindFragment fragment;
}

package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click listener for another login-screen view, debounced by its base class,
 * forwarding to the fragment.
 */
class LoginClickListener8 extends DebouncingOnClickListener
{

    @Override
    public void doClick(View view)
    {
        fragment.onViewClicked(view);
    }

    LoginClickListener8(LoginFragment_ViewBinding loginfragment_viewbinding, LoginFragment loginfragment)
    {
        binding = loginfragment_viewbinding;
        fragment = loginfragment;
    }

    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;
}

package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click listener for the login screen's code button, debounced by its base class,
 * forwarding to the fragment.
 */
class LoginCodeClickListener extends DebouncingOnClickListener
{

    @Override
    public void doClick(View view)
    {
        // Passes the view on; onViewClicked maps tb_code to sendCode, which needs a non-empty
        // account.
        fragment.onViewClicked(view);
    }

    LoginCodeClickListener(LoginFragment_ViewBinding binding, LoginFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;
}

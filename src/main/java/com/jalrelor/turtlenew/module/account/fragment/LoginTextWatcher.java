package com.jalrelor.turtlenew.module.account.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher bound to a login input field; only the on-change event is used, the before and
 * after hooks do nothing.
 */
class LoginTextWatcher
    implements TextWatcher
{

    LoginTextWatcher(LoginFragment_ViewBinding loginfragment_viewbinding, LoginFragment loginfragment)
    {
        binding = loginfragment_viewbinding;
        fragment = loginfragment;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Passes the full change arguments to the fragment so one handler serves every watched
        // field.
        fragment.onTextChanged(charsequence, i, j, k);
    }

    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;
}

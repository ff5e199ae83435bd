package com.jalrelor.turtlenew.module.account.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Second text watcher for a login input; like the first, only on-change is forwarded and the other
 * hooks are empty.
 */
class LoginTextWatcher2
    implements TextWatcher
{

    LoginTextWatcher2(LoginFragment_ViewBinding loginfragment_viewbinding, LoginFragment loginfragment)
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
        // Same fragment handler as the other watcher, so both fields share one validation path.
        fragment.onTextChanged(charsequence, i, j, k);
    }

    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;
}

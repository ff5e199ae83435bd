package com.jalrelor.turtlenew.module.account.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of the login account field; only the on-change event is used, the before and
 * after hooks do nothing.
 */
class LoginAccountWatcher
    implements TextWatcher
{

    /**
     * The binding keeps this instance so unbind can remove exactly it.
     */
    LoginAccountWatcher(LoginFragment_ViewBinding binding, LoginFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Left empty: onTextChanged already sees the new text and reads both fields anew.
     */
    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
        // Passes the full change arguments to the fragment so one handler serves every watched
        // field.
        fragment.onTextChanged(text, start, before, count);
    }

    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;
}

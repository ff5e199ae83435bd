package com.jalrelor.turtlenew.module.account.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of the login password field; like the account field's, only on-change is forwarded
 * and the other hooks are empty.
 */
class LoginPwdWatcher
    implements TextWatcher
{

    LoginPwdWatcher(LoginFragment_ViewBinding binding, LoginFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * This hook and beforeTextChanged stay empty, so edits reach the fragment only through
     * onTextChanged, where the text is already updated.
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
        // Same fragment handler as the other watcher, so both fields share one validation path.
        fragment.onTextChanged(text, start, before, count);
    }

    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;
}

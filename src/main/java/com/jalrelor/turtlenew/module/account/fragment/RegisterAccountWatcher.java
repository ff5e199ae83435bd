/*
 * Text watcher on the registration account field that forwards each change to the fragment's
 * onTextChanged, which then rechecks whether the register button may be enabled.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterAccountWatcher implements TextWatcher {
  final RegisterFragment_ViewBinding binding;
  final RegisterFragment fragment;
  RegisterAccountWatcher(RegisterFragment_ViewBinding binding, RegisterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    fragment.onTextChanged(text, start, before, count);
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }
}

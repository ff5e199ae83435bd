/*
 * Debounced click listener for the register button; it hands the clicked view to onViewClicked,
 * whose id switch calls submitRegister.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSubmitClickListener extends DebouncingOnClickListener {
  final RegisterFragment_ViewBinding binding;
  final RegisterFragment fragment;
  RegisterSubmitClickListener(RegisterFragment_ViewBinding binding, RegisterFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}

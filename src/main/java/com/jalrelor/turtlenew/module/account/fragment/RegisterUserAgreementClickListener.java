/*
 * Debounced click listener for the user agreement text; it hands the clicked view to
 * onViewClicked, whose id switch opens the agreement web page.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterUserAgreementClickListener extends DebouncingOnClickListener {
  final RegisterFragment_ViewBinding binding;
  final RegisterFragment fragment;
  RegisterUserAgreementClickListener(RegisterFragment_ViewBinding binding, RegisterFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}

/*
 * Debounced click listener for the registration screen's login link; it hands the clicked view to
 * onViewClicked, whose id switch closes the host.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterLoginClickListener extends DebouncingOnClickListener {
  final RegisterFragment_ViewBinding binding;
  final RegisterFragment fragment;
  RegisterLoginClickListener(RegisterFragment_ViewBinding binding, RegisterFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}

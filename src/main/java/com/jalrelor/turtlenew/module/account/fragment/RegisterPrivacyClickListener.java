/*
 * Debounced click listener for the privacy policy text; it hands the clicked view to
 * onViewClicked, whose id switch opens the privacy web page.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterPrivacyClickListener extends DebouncingOnClickListener {
  final RegisterFragment_ViewBinding binding;
  final RegisterFragment fragment;
  RegisterPrivacyClickListener(RegisterFragment_ViewBinding binding, RegisterFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}

/*
 * Debounced click listener that forwards a tap on its view to the bind-phone fragment's code
 * button handler.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneCodeClickListener extends DebouncingOnClickListener {
  final BindPhoneFragment_ViewBinding binding;
  final BindPhoneFragment fragment;
  BindPhoneCodeClickListener(BindPhoneFragment_ViewBinding binding, BindPhoneFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is not passed on, and the stored binding is not read.
    fragment.onTbCodeClicked();
  }
}

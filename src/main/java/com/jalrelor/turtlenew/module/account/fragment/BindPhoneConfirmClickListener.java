/*
 * Debounced click listener that forwards a tap on its view to the bind-phone fragment's confirm
 * handler.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneConfirmClickListener extends DebouncingOnClickListener {
  final BindPhoneFragment_ViewBinding binding;
  final BindPhoneFragment fragment;
  BindPhoneConfirmClickListener(BindPhoneFragment_ViewBinding binding, BindPhoneFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is not passed on, and the stored binding is not read.
    fragment.onSbConfirmClicked();
  }
}

/*
 * Debounced click listener for the password reset confirm button; it hands the clicked view to the
 * fragment's shared onViewClicked handler.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PwdResetConfirmClickListener extends DebouncingOnClickListener {
  final PwdResetFragment_ViewBinding binding;
  final PwdResetFragment fragment;
  PwdResetConfirmClickListener(PwdResetFragment_ViewBinding binding, PwdResetFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}

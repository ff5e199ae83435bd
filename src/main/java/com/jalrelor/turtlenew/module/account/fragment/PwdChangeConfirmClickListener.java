package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the confirm button, forwarded to PwdChangeFragment.onViewClicked; the passed
 * view tells the handler which control fired.
 */
class PwdChangeConfirmClickListener extends DebouncingOnClickListener {
  final PwdChangeFragment_ViewBinding binding;
  final PwdChangeFragment fragment;
  PwdChangeConfirmClickListener(PwdChangeFragment_ViewBinding binding, PwdChangeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Any view id other than tb_code falls through to the password and code checks, so this tap
    // submits the change.
    fragment.onViewClicked(view);
  }
}

package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to PwdChangeFragment.onViewClicked, which branches on the clicked
 * view's id.
 */
class PwdChangeCodeClickListener extends DebouncingOnClickListener {
  final PwdChangeFragment_ViewBinding binding;
  final PwdChangeFragment fragment;
  PwdChangeCodeClickListener(PwdChangeFragment_ViewBinding binding, PwdChangeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The code and confirm buttons call the same method, which sends a code only when the view id
    // is tb_code.
    fragment.onViewClicked(view);
  }
}

package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the code button, forwarded to onViewClicked. A repeated tap within the same
 * frame is dropped.
 */
class PwdResetCodeClickListener extends DebouncingOnClickListener {
  final PwdResetFragment_ViewBinding binding;
  final PwdResetFragment fragment;
  PwdResetCodeClickListener(PwdResetFragment_ViewBinding binding, PwdResetFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Even a code request needs a non-empty account field, because onViewClicked checks that
    // before it looks at the id.
    fragment.onViewClicked(view);
  }
}

package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced click route into PwdChangeFragment.onViewClicked; the passed view tells the
 * handler which control fired.
 */
class PwdChangeClickListenerAlt extends DebouncingOnClickListener {
  final PwdChangeFragment_ViewBinding binding;
  final PwdChangeFragment fragment;
  PwdChangeClickListenerAlt(PwdChangeFragment_ViewBinding binding, PwdChangeFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}

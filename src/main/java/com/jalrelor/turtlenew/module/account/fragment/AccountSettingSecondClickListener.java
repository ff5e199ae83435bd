package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced route into AccountSettingFragment.onViewClicked; what happens depends only on
 * which view is passed.
 */
class AccountSettingSecondClickListener extends DebouncingOnClickListener {
  final AccountSettingFragment_ViewBinding binding;
  final AccountSettingFragment fragment;
  AccountSettingSecondClickListener(AccountSettingFragment_ViewBinding binding, AccountSettingFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}

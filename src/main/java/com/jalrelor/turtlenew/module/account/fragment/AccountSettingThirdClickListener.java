package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third debounced route with identical forwarding, so any change in behaviour belongs in the
 * fragment's onViewClicked.
 */
class AccountSettingThirdClickListener extends DebouncingOnClickListener {
  final AccountSettingFragment_ViewBinding binding;
  final AccountSettingFragment fragment;
  AccountSettingThirdClickListener(AccountSettingFragment_ViewBinding binding, AccountSettingFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}

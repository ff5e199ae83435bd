package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * One of three debounced routes into AccountSettingFragment.onViewClicked; the clicked view
 * selects the action.
 */
class AccountSettingClickListener extends DebouncingOnClickListener {
  final AccountSettingFragment_ViewBinding binding;
  final AccountSettingFragment fragment;
  AccountSettingClickListener(AccountSettingFragment_ViewBinding binding, AccountSettingFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}

package com.jalrelor.turtlenew.module.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the change password row, forwarded to AccountSettingFragment.onViewClicked.
 */
class AccountSettingChangePwdClickListener extends DebouncingOnClickListener {
  final AccountSettingFragment_ViewBinding binding;
  final AccountSettingFragment fragment;
  AccountSettingChangePwdClickListener(AccountSettingFragment_ViewBinding binding, AccountSettingFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Hands on the tapped view; onViewClicked picks the change password branch from its id
    // rl_change_pwd.
    fragment.onViewClicked(view);
  }
}

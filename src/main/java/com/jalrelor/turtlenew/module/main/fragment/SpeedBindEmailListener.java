package com.jalrelor.turtlenew.module.main.fragment;

import com.jalrelor.turtlenew.module.account.dialog.OkCancelDialog;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.navigation.Screen;

/**
 * Opens the profile page on the email-binding screen when the OK button of an OK/Cancel dialog is
 * pressed.
 */
class SpeedBindEmailListener implements OkCancelDialog.OkCancelCallback {
  final SpeedFragment fragment;

  SpeedBindEmailListener(SpeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick() {
    Navigator.startProfilePage(fragment.getBaseActivity(), Screen.BIND_EMAIL);
  }
}

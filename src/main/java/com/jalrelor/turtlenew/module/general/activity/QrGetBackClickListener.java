/*
 * Toolbar navigation handler that closes the scanner screen by finishing QrGetActivity.
 */
package com.jalrelor.turtlenew.module.general.activity;

import android.view.View;

class QrGetBackClickListener implements View.OnClickListener {

  final QrGetActivity activity;

  QrGetBackClickListener(QrGetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}

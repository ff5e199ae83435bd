package com.jalrelor.turtlenew.module.general.activity;

import android.content.DialogInterface;

/**
 * Closing the dialog of a scanned text starts scanning again.
 */
class ResultDialogClickListener implements DialogInterface.OnClickListener {
  final QrGetActivity activity;

  ResultDialogClickListener(QrGetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Every dialog button lands here, so any way of closing through a button resumes scanning.
    activity.mZbarview.startSpot();
  }
}

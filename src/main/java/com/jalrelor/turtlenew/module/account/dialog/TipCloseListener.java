/*
 * Dismisses the tip dialog when its close view is tapped, without calling the confirm listener.
 */
package com.jalrelor.turtlenew.module.account.dialog;

import android.view.View;

class TipCloseListener implements View.OnClickListener {
    final TipDialog tipDialog;

    TipCloseListener(TipDialog tipDialog) {
        this.tipDialog = tipDialog;
    }

    @Override
    public void onClick(View v) {
        this.tipDialog.dismiss();
    }
}

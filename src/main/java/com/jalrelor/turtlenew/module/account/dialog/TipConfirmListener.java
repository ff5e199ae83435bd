/*
 * Runs the tip dialog's confirm listener when one is set, then dismisses the dialog either way, so
 * confirm still closes it without a listener.
 */
package com.jalrelor.turtlenew.module.account.dialog;

import android.view.View;

class TipConfirmListener implements View.OnClickListener {
    final TipDialog tipDialog;

    TipConfirmListener(TipDialog tipDialog) {
        this.tipDialog = tipDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.tipDialog.listener != null) {
            this.tipDialog.listener.onConfirm();
        }

        this.tipDialog.dismiss();
    }
}

/*
 * Click listener for the close control of a TipDialog from the account module; a click only
 * dismisses that dialog.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

import com.jalrelor.turtlenew.module.account.dialog.TipDialog;

class TipCloseListener implements View.OnClickListener {
    final TipDialog dialog;
    TipCloseListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

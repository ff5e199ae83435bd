/*
 * Starts the verification flow when the confirm button is tapped, always passing the same fixed
 * verify-mode string to startVerify.
 */
package com.jalrelor.turtlenew.module.account.activity;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    private final RealNameAuthActivity activity;

    ConfirmClickListener(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startVerify("data_mode_desense");
    }
}

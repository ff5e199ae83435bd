/*
 * Dismisses the rule-file dialog when its close icon is tapped, by holding the dialog it was built
 * for.
 */
package com.jalrelor.turtlenew.module.account.dialog;

import android.view.View;

class RuleDialogCloseListener implements View.OnClickListener {
    final RuleFileDialog dialog;

    RuleDialogCloseListener(RuleFileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

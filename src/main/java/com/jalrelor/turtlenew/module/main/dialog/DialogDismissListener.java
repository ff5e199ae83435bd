/*
 * Click listener that dismisses the ActivityContentDialog given to its constructor and keeps no
 * other state.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final ActivityContentDialog dialog;
    DialogDismissListener(ActivityContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

/*
 * Click listener that dismisses the ActivityContentDialog passed to its constructor; it holds no
 * other state.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final ActivityContentDialog dialog;
    DialogCloseListener(ActivityContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

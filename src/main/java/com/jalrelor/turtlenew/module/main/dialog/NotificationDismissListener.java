/*
 * Click listener that dismisses the NotificationPermissionDialog passed to its constructor and
 * does nothing else on a click.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

class NotificationDismissListener implements View.OnClickListener {
    final NotificationPermissionDialog dialog;
    NotificationDismissListener(NotificationPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

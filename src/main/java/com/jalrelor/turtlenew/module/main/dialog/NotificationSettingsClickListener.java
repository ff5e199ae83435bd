/*
 * Click listener for NotificationPermissionDialog. Using the dialog's context, it opens the system
 * notification settings through NotificationSettings and then dismisses the dialog, in that order.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

import com.jalrelor.turtlenew.util.NotificationSettings;

class NotificationSettingsClickListener implements View.OnClickListener {
    final NotificationPermissionDialog dialog;
    NotificationSettingsClickListener(NotificationPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NotificationSettings.openSettings(dialog.getContext());
        dialog.dismiss();
    }
}

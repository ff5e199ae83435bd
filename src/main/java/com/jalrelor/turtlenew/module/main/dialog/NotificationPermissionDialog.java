package com.jalrelor.turtlenew.module.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * Asks to turn notifications on, and opens their settings.
 */
public class NotificationPermissionDialog extends BaseDialogFragment {

    public static NotificationPermissionDialog newInstance() {
        NotificationPermissionDialog dialog = new NotificationPermissionDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both labels are set, so both tv_ok and tv_cancel get listeners below. Each id must be in
        // the dialog's content, or findViewById returns null.
        Dialog dialog = messageDialog(getString(R.string.title_notification), getString(R.string.content_notification),
                getString(R.string.dialog_settings), getString(R.string.dialog_close));
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new NotificationSettingsClickListener(this));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new NotificationDismissListener(this));
        return dialog;
    }
}

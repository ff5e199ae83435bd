package com.jalrelor.turtlenew.module.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * Shown after the first connection: how the VPN is used.
 */
public class FirstConnectDialog extends BaseDialogFragment {

    public static FirstConnectDialog newInstance() {
        FirstConnectDialog dialog = new FirstConnectDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only an OK label is given, and the second label is null.
        Dialog dialog = messageDialog(getString(R.string.title_first_connect), getString(R.string.content_first_connect),
                getString(R.string.dialog_ok), null);
        // Only tv_ok gets a listener here; it must be in the dialog's content, or findViewById
        // returns null and this line throws.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new FirstConnectDismissListener(this));
        return dialog;
    }
}

package com.jalrelor.turtlenew.module.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * Tips on using the app.
 */
public class UserTipDialog extends BaseDialogFragment {

    public static UserTipDialog newInstance() {
        UserTipDialog dialog = new UserTipDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No listeners are set here, and the second label is null, so the buttons behave only as
        // messageDialog sets them up.
        return messageDialog(getString(R.string.dialog_tip), getString(R.string.content_user_tip), getString(R.string.dialog_ok), null);
    }
}

package com.jalrelor.turtlenew.module.account.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * Tells how an account is closed.
 */
public class DestroyAccountDialog extends BaseDialogFragment {

    public static DestroyAccountDialog newInstance() {
        DestroyAccountDialog dialog = new DestroyAccountDialog();
        // Arguments are set even though empty. The dialog reads none of them.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built only from string resources, so it rebuilds the same after recreation.
        return messageDialog(getString(R.string.title_destroy_account), getString(R.string.content_destroy_account),
                getString(R.string.dialog_ok), null);
    }
}

package com.jalrelor.turtlenew.module.account.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * Tells that the line asks for real-name verification first.
 */
public class RealNameAuthDialog extends BaseDialogFragment {

    public static RealNameAuthDialog newInstance() {
        RealNameAuthDialog dialog = new RealNameAuthDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return messageDialog(getString(R.string.title_real_name), getString(R.string.content_real_name),
                getString(R.string.dialog_ok), null);
    }
}

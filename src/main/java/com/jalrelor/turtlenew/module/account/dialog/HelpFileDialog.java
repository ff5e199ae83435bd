package com.jalrelor.turtlenew.module.account.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * Help on choosing a line, or the given message.
 */
public class HelpFileDialog extends BaseDialogFragment {

    /**
     * Stores the message under "message"; null or empty leaves the default help text.
     */
    public static HelpFileDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        HelpFileDialog dialog = new HelpFileDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads the arguments newInstance set, so create this dialog only through it.
        // TextUtils.isEmpty treats null and "" alike.
        return messageDialog(getString(R.string.title_help), TextUtils.isEmpty(getArguments().getString("message")) ? getString(R.string.content_help) : getArguments().getString("message"), getString(R.string.dialog_ok), null);
    }
}

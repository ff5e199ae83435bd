package com.jalrelor.turtlenew.module.account.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * Tells when the membership ends, as the server words it.
 */
public class NotSufficientFundsDialog extends BaseDialogFragment {

    /**
     * The server's text is the only content; there is no default, so pass the message to show.
     */
    public static NotSufficientFundsDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        NotSufficientFundsDialog dialog = new NotSufficientFundsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Shows the stored message as it is, with no fallback text.
        return messageDialog(getString(R.string.dialog_tip), getArguments().getString("message"), getString(R.string.dialog_ok), null);
    }
}

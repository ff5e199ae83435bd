package com.jalrelor.turtlenew.module.account.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * What the intelligent (per-app) mode does, or the given message.
 */
public class IntelligentFileDialog extends BaseDialogFragment {

    /**
     * The message goes into the arguments under "message"; pass null or "" to show the default
     * intelligent-mode help.
     */
    public static IntelligentFileDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        IntelligentFileDialog dialog = new IntelligentFileDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title is always content_intelligent_mode; only the body falls back. Needs the
        // arguments set by newInstance.
        return messageDialog(getString(R.string.content_intelligent_mode), TextUtils.isEmpty(getArguments().getString("message")) ? getString(R.string.content_intelligent_help) : getArguments().getString("message"), getString(R.string.dialog_ok), null);
    }
}

package com.jalrelor.turtlenew.module.account.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * Warns before an action that cannot be undone; OK runs the callback, if any.
 */
public class OkCancelWarningDialog extends BaseDialogFragment {

    public interface OkCancelCallback {
        void onClick();
    }

    private OkCancelCallback callback;

    public static OkCancelWarningDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        OkCancelWarningDialog dialog = new OkCancelWarningDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallback(OkCancelCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = messageDialog(getString(R.string.dialog_warning), getArguments().getString("message"),
                getString(R.string.dialog_ok), getString(R.string.dialog_cancel));
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick();
            }
            dismiss();
        });
        return dialog;
    }
}

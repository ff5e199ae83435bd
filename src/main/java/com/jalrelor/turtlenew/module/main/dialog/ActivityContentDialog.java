package com.jalrelor.turtlenew.module.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * An activity's text.
 */
public class ActivityContentDialog extends BaseDialogFragment {

    public static ActivityContentDialog newInstance(String content) {
        Bundle args = new Bundle();
        // Content goes into arguments so it survives re-creation of the dialog.
        args.putString("content", content);
        ActivityContentDialog dialog = new ActivityContentDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = messageDialog(getString(R.string.title_activity), getArguments().getString("content"),
                getString(R.string.dialog_ok), getString(R.string.dialog_close));
        // OK and close get separate listeners, so each button can act on the dialog in its own
        // way.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new DialogDismissListener(this));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DialogCloseListener(this));
        return dialog;
    }
}

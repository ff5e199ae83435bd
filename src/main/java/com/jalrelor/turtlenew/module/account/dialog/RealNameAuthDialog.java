package com.jalrelor.turtlenew.module.account.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.module.account.activity.RealNameAuthActivity;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * Tells that the line asks for real-name verification first; its button opens the verification.
 */
public class RealNameAuthDialog extends BaseDialogFragment {

    public static RealNameAuthDialog newInstance() {
        RealNameAuthDialog dialog = new RealNameAuthDialog();
        // An empty Bundle still, so getArguments() is non-null as for the other dialogs.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = messageDialog(getString(R.string.title_real_name), getString(R.string.content_real_name),
                getString(R.string.dialog_ok), null);
        // Replaces the OK listener so that it opens RealNameAuthActivity.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Started before dismiss, while the fragment is still attached; Fragment.startActivity
            // throws once it is detached.
            startActivity(new Intent(getActivity(), RealNameAuthActivity.class));
            dismiss();
        });
        return dialog;
    }
}

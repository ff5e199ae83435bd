/*
 * Shows the rule-file layout in a custom-styled dialog fragment. onKey swallows back presses and
 * outside touches are ignored, so the user closes it through the close icon wired to
 * RuleDialogCloseListener.
 */
package com.jalrelor.turtlenew.module.account.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

public class RuleFileDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    public static RuleFileDialog newInstance() {
        Bundle args = new Bundle();
        RuleFileDialog dialog = new RuleFileDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        // Inflated with a null parent, so the root view's layout parameters are not applied until
        // setContentView attaches it.
        final View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_rule_file, null);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new RuleDialogCloseListener(this));
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        dialog.setContentView(contentView);
        dialog.setOnKeyListener(this);
        dialog.setCanceledOnTouchOutside(false);
        // Binding runs after the close listener is set by hand, against the same inflated view.
        ButterKnife.bind(this, contentView);
        return dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes every back key event, both down and up, so the back key never cancels the
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

}

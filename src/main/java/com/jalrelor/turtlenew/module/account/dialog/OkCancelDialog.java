package com.jalrelor.turtlenew.module.account.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * Asks a question; OK runs the callback, if any.
 */
public class OkCancelDialog extends BaseDialogFragment {

    /**
     * Run on OK before the dialog is dismissed; Cancel never reaches it, since the field is
     * private here.
     */
    public interface OkCancelCallback {
        void onClick();
    }

    /**
     * Held only in this field, not in the arguments, so a dialog the system re-creates has none
     * and OK then just dismisses.
     */
    private OkCancelCallback callback;

    public static OkCancelDialog newInstance(String message) {
        return withMessage(new OkCancelDialog(), message);
    }

    /**
     * Generic so a subclass's newInstance gets its own type back, with the same "message"
     * argument.
     */
    static <T extends OkCancelDialog> T withMessage(T dialog, String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Subclasses override this to change only the title.
     */
    protected int getTitleId() {
        return R.string.dialog_tip;
    }

    public void setCallback(OkCancelCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = messageDialog(getString(getTitleId()), getArguments().getString("message"),
                getString(R.string.dialog_ok), getString(R.string.dialog_cancel));
        // Replaces the OK listener that messageDialog set up.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick();
            }
            dismiss();
        });
        return dialog;
    }
}

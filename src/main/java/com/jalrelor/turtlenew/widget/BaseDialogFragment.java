package com.jalrelor.turtlenew.widget;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.jalrelor.turtlenew.R;

/**
 * Base of the app's dialogs; each builds its own dialog in onCreateDialog.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * A dialog of the layout dialog_message: a title, a message, an OK and a cancel button, each
     * button closing it. A null text leaves that view out.
     */
    protected Dialog messageDialog(CharSequence title, CharSequence message, CharSequence ok, CharSequence cancel) {
        // Needs an attached activity, since getActivity is null otherwise.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setContentView(R.layout.dialog_message);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        showText(dialog, R.id.tv_title, title);
        showText(dialog, R.id.tv_content, message);
        // A subclass that sets its own listener on a button replaces this dismiss.
        showText(dialog, R.id.tv_ok, ok).setOnClickListener(v -> dismiss());
        showText(dialog, R.id.tv_cancel, cancel).setOnClickListener(v -> dismiss());
        return dialog;
    }

    private static TextView showText(Dialog dialog, int id, CharSequence text) {
        TextView view = dialog.findViewById(id);
        view.setText(text);
        // Only null hides the view; an empty string still shows it.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return view;
    }
}

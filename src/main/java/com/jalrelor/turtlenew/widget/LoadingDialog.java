package com.jalrelor.turtlenew.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalrelor.turtlenew.R;

/**
 * A spinner with an optional message, shown over the activity in front.
 */
public class LoadingDialog {
    private String message;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    private Dialog dialog;

    /**
     * Defaults: no message, not cancelable, not canceled by an outside touch.
     */
    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        // Shown on the activity in front, not the caller's. With none, or a finishing one, nothing
        // is shown.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A second show replaces the dialog instead of stacking another.
        dismiss();
        dialog = new Dialog(activity, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_loading);
        TextView messageView = dialog.findViewById(R.id.tv_message);
        messageView.setText(message);
        // A null or empty message hides the text.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    /**
     * Can be called when nothing is shown; dialog is cleared either way.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * The same as dismiss.
     */
    public void cancel() {
        dismiss();
    }

    public static class Builder {
        private final LoadingDialog loadingDialog = new LoadingDialog();

        public Builder setMessage(String message) {
            loadingDialog.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            loadingDialog.cancelable = cancelable;
            return this;
        }

        /**
         * Returns the one instance the builder holds, so calling create twice gives the same
         * dialog.
         */
        public LoadingDialog create(boolean canceledOnTouchOutside) {
            loadingDialog.canceledOnTouchOutside = canceledOnTouchOutside;
            return loadingDialog;
        }
    }
}

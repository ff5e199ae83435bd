package com.webank.facelight.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.webank.facelight.R;

/**
 * The SDK's two-button dialog: asks for the camera, tells of an error, confirms leaving.
 */
public class PermissionDialog extends Dialog {
    private PermissionCallback callback;

    public interface PermissionCallback {
        void onConfirm();

        void onCancel();
    }

    public PermissionDialog(Context context) {
        super(context);
        setContentView(R.layout.wbcf_dialog_layout);
        // Back and outside taps cannot close it; only the two buttons act, and the dialog never
        // dismisses itself, so callbacks must.
        setCancelable(false);
        // The callback may be set after construction; clicks before setCallback do nothing.
        findViewById(R.id.wbcf_dialog_confirm).setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
            }
        });
        findViewById(R.id.wbcf_dialog_cancel).setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    /**
     * Each builder step returns this so calls can be chained.
     */
    public PermissionDialog withTitle(String title) {
        ((TextView) findViewById(R.id.wbcf_dialog_title)).setText(title);
        return this;
    }

    public PermissionDialog withMessage(String message) {
        ((TextView) findViewById(R.id.wbcf_dialog_message)).setText(message);
        return this;
    }

    public PermissionDialog withConfirmText(String text) {
        ((TextView) findViewById(R.id.wbcf_dialog_confirm)).setText(text);
        return this;
    }

    public PermissionDialog withCancelText(String text) {
        ((TextView) findViewById(R.id.wbcf_dialog_cancel)).setText(text);
        return this;
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }
}

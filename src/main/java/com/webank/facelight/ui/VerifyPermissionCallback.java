/*
 * Bridges the verify activity's permission dialog to the permission utility's rationale callback.
 * Confirming dismisses the dialog if present and lets the request proceed. Cancelling logs an
 * error, dismisses the dialog and cancels the request. The dialog is always dismissed first, so it
 * is closed before the callback's next step runs.
 */
package com.webank.facelight.ui;

import com.webank.facelight.ui.widget.PermissionDialog;
import com.webank.mbank.permission.PermissionUtils;
import com.webank.normal.util.LogUtil;

class VerifyPermissionCallback implements PermissionDialog.PermissionCallback {

    final FaceVerifyActivity activity;
    final PermissionUtils.RationaleCallback callback;

    VerifyPermissionCallback(FaceVerifyActivity activity, PermissionUtils.RationaleCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        if (null != activity.permissionDialog) {
            activity.permissionDialog.dismiss();
        }
        callback.onProceed();
    }

    @Override
    public void onCancel() {
        LogUtil.error("FaceVerifyActivity", "user didnt open permissions!");
        if (null != activity.permissionDialog) {
            activity.permissionDialog.dismiss();
        }
        callback.onCancel();
    }
}

/*
 * Answers the two buttons of the verify activity's permission dialog. Both paths first dismiss the
 * activity's dialog when one is set. Confirming then asks the system for the camera permission.
 * Cancelling logs an error and reports the refusal to the activity with a message.
 */
package com.webank.facelight.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.webank.facelight.ui.widget.PermissionDialog;
import com.webank.normal.util.LogUtil;

class CameraPermissionCallback implements PermissionDialog.PermissionCallback {

    final FaceVerifyActivity activity;

    CameraPermissionCallback(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (null != activity.permissionDialog) {
            activity.permissionDialog.dismiss();
        }
        // The request code must match the code checked when the permission result comes back.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, FaceVerifyActivity.CAMERA_REQUEST);
    }

    @Override
    public void onCancel() {
        LogUtil.error("FaceVerifyActivity", "user didnt open permissions!");
        if (null != activity.permissionDialog) {
            activity.permissionDialog.dismiss();
        }
        // Hands the refusal reason to the activity; no permission request is made on this path.
        activity.onPermissionRefused("用户没有授权相机权限");
    }

}

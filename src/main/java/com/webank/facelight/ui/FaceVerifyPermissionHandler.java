/*
 * Adapts the permission utility's handler callbacks onto the verify activity by forwarding grants,
 * the all-granted check and rationale requests. Both showRationale and showDeniedDialog route to
 * the same activity method. A denied-dialog request therefore shows the same rationale UI and
 * returns that method's result.
 */
package com.webank.facelight.ui;

import com.webank.mbank.permission.PermissionUtils;

public class FaceVerifyPermissionHandler implements PermissionUtils.PermissionHandler {
    private FaceVerifyActivity activity;

    public FaceVerifyPermissionHandler(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(String[] permissions) {
        activity.onCameraPermissionGranted();
    }

    @Override
    public boolean isAllGranted(String[] permissions, int[] grantResults) {
        return activity.isAllPermissionsGranted(permissions, grantResults);
    }

    @Override
    public boolean showRationale(String[] permissions, int[] grantResults, PermissionUtils.RationaleCallback callback) {
        return activity.showPermissionRationale(permissions, grantResults, callback);
    }

    @Override
    public boolean showDeniedDialog(String[] permissions, int[] grantResults, PermissionUtils.RationaleCallback callback) {
        return activity.showPermissionRationale(permissions, grantResults, callback);
    }
}

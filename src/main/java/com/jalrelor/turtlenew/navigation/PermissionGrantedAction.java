/*
 * Opens QrGetActivity from the held activity once the camera permission group requested in
 * Navigator.requestPermissions is granted.
 */
package com.jalrelor.turtlenew.navigation;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.jalrelor.turtlenew.module.general.activity.QrGetActivity;

import java.util.List;

class PermissionGrantedAction implements com.yanzhenjie.permission.Action<List<String>> {
    final FragmentActivity activity;

    PermissionGrantedAction(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> data) {
        // The list itself is not used when the next screen is opened.
        onPermissionGranted(data);
    }

    public void onPermissionGranted(List<String> permissions) {
        // No flags are set, so QrGetActivity joins the requesting activity's task, and Back
        // returns to it.
        activity.startActivity(new Intent(activity, QrGetActivity.class));
    }

}

/*
 * Shows a fixed permission-denied toast when the runtime request made in
 * Navigator.requestPermissions is refused.
 */
package com.jalrelor.turtlenew.navigation;

import android.support.v4.app.FragmentActivity;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.util.ToastUtil;

import java.util.List;

class PermissionDeniedAction implements com.yanzhenjie.permission.Action<List<String>> {
    final FragmentActivity activity;

    PermissionDeniedAction(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> data) {
        showPermissionDenied(data);
    }

    public void showPermissionDenied(List<String> permissions) {
        // The text comes from the held activity's resources; the list of denied permissions is not
        // shown.
        ToastUtil.show(activity.getResources().getString(R.string.t_permission_denied));
    }
}

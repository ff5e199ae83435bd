// Stand-in for AndPermission 2.x (com.yanzhenjie.permission), which is not served. It asks the
// system for nothing: start() calls onGranted when every permission is already held, else
// onDenied with those missing.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    public static Options with(Activity activity) {
        return new Options(activity);
    }

    public static class Options {
        private final Activity activity;

        Options(Activity activity) {
            this.activity = activity;
        }

        public Request runtime() {
            return new Request(activity);
        }
    }

    public static class Request {
        private final Activity activity;
        private String[] permissions = {};
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (granted != null) {
                    granted.onAction(Arrays.asList(permissions));
                }
            } else if (denied != null) {
                denied.onAction(missing);
            }
        }
    }
}

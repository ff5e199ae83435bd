package com.jalrelor.turtlenew.util;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Short toasts, from any thread. The names tell the callers' intent; each shows the message.
 */
public class ToastUtil {

    public static void show(String message) {
        // Posted to the UI thread on the application context, so no activity is needed.
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Every variant below looks the same; only show does the work.
     */
    public static void showToast(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showInfo(String message) {
        show(message);
    }

    public static void showSuccess(String message) {
        show(message);
    }

    public static void success(String message) {
        show(message);
    }

    public static void showWarning(String message) {
        show(message);
    }

    public static void showError(String message) {
        show(message);
    }

    public static void error(String message) {
        show(message);
    }
}

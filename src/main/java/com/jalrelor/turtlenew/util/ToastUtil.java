package com.jalrelor.turtlenew.util;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short toasts, from any thread. The names tell the callers' intent; each shows the message.
 */
public class ToastUtil {

    public static void show(String message) {
        ToastUtils.showShort(message);
    }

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

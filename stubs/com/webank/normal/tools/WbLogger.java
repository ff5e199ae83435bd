// Stand-in for webank's logging library: writes to the Android log while enabled.
package com.webank.normal.tools;

import android.util.Log;

public class WbLogger {
    private static boolean enabled = true;
    private static String prefix = "";

    public static void setEnabled(boolean on, String tag) {
        enabled = on;
        prefix = tag + " ";
    }

    public static void setLogFile(String name) {
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, prefix + message);
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, prefix + message);
        }
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            Log.w(tag, prefix + message);
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, prefix + message);
        }
    }
}

/*
 * Static debug logging controlled by a process-wide flag, which stays off until setLogEnabled
 * turns it on. Also returns the source line of an exception's top stack frame.
 */
package com.proxy.turtle.engine;

import android.util.Log;

/**
 *
 * log工具
 */
final class TurLog {
    private static final String TAG = "Tur_LOG";

    private static boolean logEnabled = false;

    static void log(final String log) {
        if (logEnabled) {
            Log.e(TAG, log);
        }
    }

    static void setLogEnabled(final boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * 异常抛出位置 行
     */
    static int getErrorLine(final Exception e) {
        final StackTraceElement[] stackTraceElements = e.getStackTrace();
        if (null != stackTraceElements && 0 != stackTraceElements.length) {
            return stackTraceElements[0].getLineNumber();
        }
        // -1 is returned when the exception carries no stack trace.
        return -1;
    }
}

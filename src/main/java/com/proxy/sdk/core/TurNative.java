/*
 * Declares two native functions and loads the sonative library that provides them when the class
 * is first initialized.
 */
package com.proxy.sdk.core;

import android.system.ErrnoException;

public class TurNative {
    public static native void sendFd(int tunFd, String path) throws ErrnoException;

    public static native byte[] parseNumericAddress(String addr);

    static {
        System.loadLibrary("sonative");
    }
}

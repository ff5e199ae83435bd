// Stand-in for Bugly's crash log, an outside service: lines go to the Android log.
package com.tencent.bugly.webank.crashreport;

import android.util.Log;

public class BuglyLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}

/*
 * Forwards each log line from the YTPoseDetectJNIInterface logger to WLogger at info level and
 * BuglyLog at debug level, keeping the given tag.
 */
package com.webank.facelight.ui.result;

import com.tencent.bugly.webank.crashreport.BuglyLog;
import com.tencent.youtu.ytposedetect.jni.YTPoseDetectJNIInterface;
import com.webank.normal.tools.WLogger;

class PoseLoggerListener implements YTPoseDetectJNIInterface.IYtLoggerListener {
    final FaceFragment outer;

    PoseLoggerListener(FaceFragment outer) {
        this.outer = outer;
    }

    @Override
    public void log(String tag, String msg) {
        WLogger.info(tag, msg);
        BuglyLog.d(tag, msg);
    }
}

/*
 * Forwards each log line from the YTAGReflectLiveCheckJNIInterface logger to WLogger at info level
 * and BuglyLog at debug level, with the tag unchanged.
 */
package com.webank.facelight.ui.result;

import com.tencent.bugly.webank.crashreport.BuglyLog;
import com.tencent.youtu.ytagreflectlivecheck.jni.YTAGReflectLiveCheckJNIInterface;
import com.webank.normal.tools.WLogger;

class ReflectLoggerListener implements YTAGReflectLiveCheckJNIInterface.IYtLoggerListener {
    final FaceFragment outer;

    ReflectLoggerListener(FaceFragment outer) {
        this.outer = outer;
    }

    @Override
    public void log(String tag, String msg) {
        WLogger.info(tag, msg);
        BuglyLog.d(tag, msg);
    }
}

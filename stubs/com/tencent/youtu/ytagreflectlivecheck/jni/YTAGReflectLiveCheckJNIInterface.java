// Stand-in for YouTu's reflect live check (native in the real SDK): its logger hook.
package com.tencent.youtu.ytagreflectlivecheck.jni;

public class YTAGReflectLiveCheckJNIInterface {
    static IYtLoggerListener logger;

    public interface IYtLoggerListener {
        void log(String tag, String message);
    }

    public static void setLoggerListener(IYtLoggerListener listener) {
        logger = listener;
    }
}

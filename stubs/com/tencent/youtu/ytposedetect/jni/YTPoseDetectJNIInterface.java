// Stand-in for YouTu's pose detection (native in the real SDK), which cannot be had: it finds no
// face in an image; it reports a face in place (1) for every whole frame it is given, and 0 for
// a missing or short one.
package com.tencent.youtu.ytposedetect.jni;

public class YTPoseDetectJNIInterface {
    private static IYtLoggerListener logger;

    public interface IYtLoggerListener {
        void log(String tag, String message);
    }

    public static void setLoggerListener(IYtLoggerListener listener) {
        logger = listener;
    }

    public static int poseDetect(float[] shape, float[] visibility, int action, byte[] data, int width, int height,
                                 int rotate, float pitch, float yaw, float roll, int step) {
        int inPlace = data != null && data.length >= width * height ? 1 : 0;
        if (logger != null) {
            logger.log("YTPoseDetect", "poseDetect step=" + step + " result=" + inPlace);
        }
        return inPlace;
    }

    public static void resetDetect() {
    }
}

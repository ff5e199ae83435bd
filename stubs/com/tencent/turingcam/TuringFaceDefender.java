// Stand-in for Tencent's Turing device-risk SDK, a native outside part that is not rebuilt: its
// risk package holds only the time it was made.
package com.tencent.turingcam;

import android.content.Context;
import android.hardware.Camera;

import java.nio.charset.StandardCharsets;

public class TuringFaceDefender {

    public static void init(Context context) {
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void start(Camera camera, TuringCallback callback) {
        callback.onPreviewAvailable();
        callback.onFinish(0, ("turing:" + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
    }
}

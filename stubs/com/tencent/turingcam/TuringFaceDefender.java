// Stand-in for Tencent's Turing device-risk SDK, a native outside part that is not rebuilt.
package com.tencent.turingcam;

import android.content.Context;

public class TuringFaceDefender {

    public static void init(Context context) {
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}

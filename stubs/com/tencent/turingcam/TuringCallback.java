// Stand-in for Tencent's Turing device-risk SDK: its result callback.
package com.tencent.turingcam;

public interface TuringCallback {
    void onPreviewAvailable();

    void onException(Throwable e);

    void onFinish(long retCode, byte[] results);

    void onPreviewDestroyed();
}

package com.webank.facelight.process.launch;

/**
 * Hears whether the detection could start.
 */
public interface StartCallback {
    void onSuccess();

    void onFailed(int code, String msg, String detail);
}

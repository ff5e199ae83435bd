/*
 * Start callback that only logs a successful start; onFailed does nothing, so a failed start is
 * not reported through this object.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.process.launch.StartCallback;
import com.webank.normal.tools.WLogger;

class StartSuccessCallback implements StartCallback {
    final FaceFragment fragment;
    StartSuccessCallback(FaceFragment fragment) { this.fragment = fragment; }
    @Override
    public void onSuccess() {
        WLogger.i(FaceFragment.TAG, "start success!");

    }

    @Override
    public void onFailed(int code, String msg, String detail) {

    }
}

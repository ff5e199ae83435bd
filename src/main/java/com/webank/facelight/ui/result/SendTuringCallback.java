/*
 * Result handler for sending the TuringFaceDefender package. Success and failure are only logged,
 * with failures including the error type, code and message, and start and finish do nothing, so
 * the face flow does not react to this upload.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.net.SendTuringPackage;
import com.webank.mbank.pinning.HttpCall;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

class SendTuringCallback implements HttpCall.Callback<SendTuringPackage.GetFaceCompareTypeResponse> {
    final FaceFragment fragment;
    SendTuringCallback(FaceFragment fragment) { this.fragment = fragment; }
    @Override
    public void onSuccess(HttpCall call, SendTuringPackage.GetFaceCompareTypeResponse response) {
        WLogger.i(FaceFragment.TAG, "sendTuringPackage onSuccess");
    }
    @Override
    public void onFailed(HttpCall call, HttpCall.ErrorType errType, int code, String msg, IOException e) {
        WLogger.i(FaceFragment.TAG, "sendTuringPackage onFailed:" + errType + ",code=" + code + ",s=" + msg);
    }

    @Override
    public void onStart(HttpCall call) {

    }

    @Override
    public void onFinish() {

    }
}

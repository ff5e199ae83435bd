package com.webank.facelight.ui.result;

import com.webank.facelight.net.SendTuringPackage;
import com.webank.mbank.net.Request;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

/**
 * Logs the outcome of the turing package upload only; the response body is never read, so success
 * or failure does not change the fragment's state.
 */
class SendTuringCallback implements Request.Callback<SendTuringPackage.GetFaceCompareTypeResponse> {
    final FaceFragment fragment;
    SendTuringCallback(FaceFragment _outer) { this.fragment = _outer; }
    @Override
    public void onSuccess(Request call, SendTuringPackage.GetFaceCompareTypeResponse response) {
        WLogger.i(FaceFragment.TAG, "sendTuringPackage onSuccess");
    }
    @Override
    public void onFailed(Request call, Request.ErrType errType, int code, String msg, IOException e) {
        WLogger.i(FaceFragment.TAG, "sendTuringPackage onFailed:" + errType + ",code=" + code + ",s=" + msg);
    }

    @Override
    public void onStart(Request call) {

    }

    @Override
    public void onFinish() {

    }
}

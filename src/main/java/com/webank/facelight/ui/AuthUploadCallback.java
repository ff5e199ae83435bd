/*
 * Callback for an auth upload HTTP call tied to the guide screen, and it only logs. onSuccess
 * forwards to onUploadSuccess, which writes an info line. onFailed writes an error line joining
 * the error type, code and message. onStart and onFinish are empty, so neither outcome changes the
 * UI or the activity.
 */
package com.webank.facelight.ui;

import com.webank.facelight.net.AuthUploadRequest;
import com.webank.mbank.pinning.HttpCall;
import com.webank.normal.util.LogUtil;

import java.io.IOException;

class AuthUploadCallback implements HttpCall.Callback<AuthUploadRequest.AuthUploadResponse> {

    final FaceGuideActivity activity;

    AuthUploadCallback(FaceGuideActivity activity) {
        this.activity = activity;
    }

    public void onUploadSuccess(HttpCall responseCall, final AuthUploadRequest.AuthUploadResponse response) {
        LogUtil.info("FaceGuideActivity", "upload auth success!");
    }

    @Override
    public void onFailed(HttpCall responseCall, HttpCall.ErrorType errType, int code, String msg, IOException e) {
        LogUtil.error("FaceGuideActivity", "upload auth failed!" + "errType=" + errType + "i=" + code + "s=" + msg);
    }

    @Override
    public void onStart(HttpCall responseCall) {

    }

    @Override
    public void onSuccess(HttpCall responseCall, AuthUploadRequest.AuthUploadResponse response) {
        onUploadSuccess(responseCall, response);
    }

    @Override
    public void onFinish() {

    }
}

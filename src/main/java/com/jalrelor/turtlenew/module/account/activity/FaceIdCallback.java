/*
 * Receives the faceId lookup reply. When the reply carries a non-empty faceId, it hands that
 * faceId, with the stored verify mode and sign, to the activity to launch the face-verify SDK.
 * Every failure path dismisses the loading dialog and only logs, so the user sees no message and
 * can tap confirm again. The failure paths are a transport error, a null body, a non-zero code, a
 * null result and an empty faceId.
 */
package com.jalrelor.turtlenew.module.account.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.orc.GetFaceId;
import com.webank.facelight.detect.DetectConfig;
import com.webank.mbank.pinning.HttpCall;

import java.io.IOException;

class FaceIdCallback implements HttpCall.Callback<GetFaceId.GetFaceIdResponse> {
    final RealNameAuthActivity activity;
    /**
     * Both this mode and the sign are passed through unchanged from requestFaceId, so
     * openCloudFaceService gets the same values that produced this request.
     */
    final DetectConfig.VerifyMode verifyListener;
    final String sign;

    FaceIdCallback(RealNameAuthActivity activity, DetectConfig.VerifyMode verifyListener, String sign) {
        this.activity = activity;
        this.verifyListener = verifyListener;
        this.sign = sign;
    }

    @Override
    public void onStart(HttpCall call) {

    }

    @Override
    public void onSuccess(HttpCall call, GetFaceId.GetFaceIdResponse response) {
        handleResponse(call, response);
    }

    @Override
    public void onFailed(HttpCall call, HttpCall.ErrorType error, int code, String message, IOException exception) {
        this.activity.loadingDialog.dismiss();
        LogUtils.d("faceId请求失败:code=" + code + ",message=" + message);
    }

    @Override
    public void onFinish() {

    }

    /**
     * The checks are nested in order: body, then the code string "0", then result, then faceId. A
     * reply with code "66", for example, skips the rest and logs its code and msg.
     */
    public void handleResponse(HttpCall call, GetFaceId.GetFaceIdResponse getFaceIdResponse) {
        if (getFaceIdResponse != null) {
            String code = getFaceIdResponse.code;
            if (code.equals("0")) {
                GetFaceId.Result result = getFaceIdResponse.result;
                if (result != null) {
                    String faceId = result.faceId;
                    if (!TextUtils.isEmpty(faceId)) {
                        LogUtils.d("faceId请求成功:" + faceId);
                        this.activity.openCloudFaceService(this.verifyListener, this.activity.webankAppId, this.activity.orderNo, this.sign, faceId);
                    } else {
                        this.activity.loadingDialog.dismiss();
                        LogUtils.e("faceId为空");
                    }
                } else {
                    this.activity.loadingDialog.dismiss();
                    LogUtils.e("faceId请求失败:getFaceIdResponse result is null.");
                }
            } else {
                this.activity.loadingDialog.dismiss();
                LogUtils.e("faceId请求失败:code=" + code + "msg=" + getFaceIdResponse.msg);
            }
        } else {
            this.activity.loadingDialog.dismiss();
            LogUtils.e("faceId请求失败:getFaceIdResponse is null.");
        }

    }
}

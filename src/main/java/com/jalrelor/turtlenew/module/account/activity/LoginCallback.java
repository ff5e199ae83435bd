/*
 * Receives the face-verify SDK's login result and dismisses the loading dialog in both cases. On
 * success it starts the verify session with a FaceVerifyCallback. On failure it only logs, telling
 * a parameter-domain error apart from other login failures.
 */
package com.jalrelor.turtlenew.module.account.activity;

import com.blankj.utilcode.util.LogUtils;
import com.webank.facelight.config.WbCloudFaceVerifySdk;
import com.webank.facelight.login.callback.ErrorCallback;
import com.webank.facelight.login.model.ErrorInfo;

class LoginCallback implements ErrorCallback {
    final RealNameAuthActivity activity;

    LoginCallback(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFailed(ErrorInfo error) {
        LogUtils.i("onLoginFailed!");
        activity.loadingDialog.dismiss();
        if (error != null) {
            //error对象存在才能获取到domain，code等错误信息
            LogUtils.d("登录失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
            if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                LogUtils.e("传入参数有误");
            } else {
                LogUtils.e("登录刷脸sdk失败");
            }
        } else {
            LogUtils.e("sdk返回error为空！");
        }

    }

    @Override
    public void onLoginSuccess() {
        LogUtils.i("onLoginSuccess");
        this.activity.loadingDialog.dismiss();
        // FaceVerifyCallback receives this object rather than the activity, and reaches the
        // activity through this object's field.
        WbCloudFaceVerifySdk.getInstance().startVerify(activity, new FaceVerifyCallback(this));
    }
}

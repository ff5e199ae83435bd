/*
 * Receives the outcome of the face-verify session that starts after SDK login. On success it
 * toasts and asks the activity, reached through the LoginCallback it holds, to upload the entered
 * name and ID number. On failure with an error object present, it logs the error details and
 * toasts. It adds a log of the liveness and similarity scores when the error domain is the compare
 * server.
 */
package com.jalrelor.turtlenew.module.account.activity;

import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.webank.facelight.login.callback.ResultCallback;
import com.webank.facelight.login.model.ErrorInfo;
import com.webank.facelight.login.model.SessionInfo;

class FaceVerifyCallback implements ResultCallback {
    final LoginCallback loginCallback;

    FaceVerifyCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onResult(SessionInfo sessionInfo) {
        if (sessionInfo != null) {
            if (sessionInfo.isSuccess()) {
                LogUtils.d("刷脸成功! Sign=" + sessionInfo.getSign() + "; liveRate=" + sessionInfo.getLiveRate() + "; similarity=" + sessionInfo.getSimilarity() + "riskInfo=" + sessionInfo.getRiskInfo());
                ToastUtil.showMessage("刷脸成功");
                this.loginCallback.activity.uploadIdCard();
            } else {
                ErrorInfo errorInfo = sessionInfo.getErrorInfo();
                if (errorInfo != null) {
                    LogUtils.d("刷脸失败！domain=" + errorInfo.getDomain() + " ;code= " + errorInfo.getCode() + " ;desc=" + errorInfo.getDesc() + ";reason=" + errorInfo.getReason());
                    if (errorInfo.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                        LogUtils.d("对比失败，liveRate=" + sessionInfo.getLiveRate() + "; similarity=" + sessionInfo.getSimilarity());
                    }

                    ToastUtil.showMessage("刷脸失败");
                } else {
                    LogUtils.e("sdk返回error为空！");
                }
            }
        } else {
            LogUtils.e("sdk返回结果为空！");
        }
        //更新userId
        LogUtils.d("更新userId");
        // Runs on every outcome, including null results, so the next attempt uses a fresh
        // time-based user id rather than the one this session used.
        this.loginCallback.activity.userId = "haigui" + System.currentTimeMillis();
    }
}

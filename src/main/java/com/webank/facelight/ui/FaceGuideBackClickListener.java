/*
 * Handles the top-left back button on the guide page, which has no earlier page, by ending the
 * auth flow as a user cancel. It logs and tracks the exit and marks the SDK ready. If a result
 * listener is set, it builds a failed session with the order number and an error of domain
 * WBFaceErrorDomainNativeProcess, code 41000, then tracks and delivers it. The activity finishes
 * whether or not a listener exists.
 */
package com.webank.facelight.ui;

import android.view.View;

import com.webank.facelight.login.model.ErrorInfo;
import com.webank.facelight.login.model.SessionInfo;
import com.webank.normal.util.LogUtil;
import com.webank.simple.wbanalytics.AnalyticsService;

import java.util.Properties;

/**
 * desc   :返回按钮的点击事件
 */

class FaceGuideBackClickListener implements View.OnClickListener {

    final FaceGuideActivity activity;

    FaceGuideBackClickListener(FaceGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtil.info("FaceGuideActivity", "左上角返回键，无上一页，退出授权sdk");
        AnalyticsService.trackCustomEvent(activity.getApplicationContext(), "authpage_exit_self", "左上角返回", null);
        // Runs before the listener check, so the SDK is marked ready even when no result is
        // delivered.
        activity.verifySdk.setReady(true);
        if (activity.verifySdk.getResultListener() != null) {
            SessionInfo sessionInfo = new SessionInfo();
            sessionInfo.setSuccess(false);
            sessionInfo.setOrderNo(activity.verifySdk.getAgreementNo());
            // The login failed, so the session carries no sign.
            sessionInfo.setSign(null);

            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setDomain("WBFaceErrorDomainNativeProcess");
            errorInfo.setCode("41000");
            errorInfo.setDescription("用户取消");
            errorInfo.setMessage("左上角返回键：用户授权中取消");
            sessionInfo.setErrorInfo(errorInfo);
            Properties p = new Properties();
            // The error's string form goes into the tracked properties so the
            // facepage_returnresult event carries the full error detail.
            p.setProperty("errorDesc", errorInfo.toString());
            AnalyticsService.trackCustomEvent(activity.getApplicationContext(), "facepage_returnresult", "41000", p);

            // The listener is called before finish, so it receives the result while the activity
            // is still running.
            activity.verifySdk.getResultListener().onResult(sessionInfo);
        }
        activity.finish();
    }
}

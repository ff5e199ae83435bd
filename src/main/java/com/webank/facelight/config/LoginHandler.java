/*
 * Turns the reply to the login HTTP call into SDK state, or into a failure report. On success,
 * handleResponse decrypts enMsg with decryptKey into a LoginResult and checks its fields in order.
 * It copies protocol, reporting, guide, popup, live-sequence and colour settings onto the shared
 * sdk object and into Param before signalling that verification can start. On a network failure,
 * onFailed either points the client at a fallback base URL and restarts login through
 * validateAppPermission, or hands an ErrorInfo to the verify callback.
 */
package com.webank.facelight.config;

import android.content.Context;
import android.text.TextUtils;

import com.webank.facelight.login.model.ErrorInfo;
import com.webank.facelight.net.LoginRequest;
import com.webank.facelight.net.model.Param;
import com.webank.facelight.net.model.result.LoginResult;
import com.webank.facelight.tools.crypto.DecryptSerializer;
import com.webank.mbank.pinning.HttpCall;
import com.webank.normal.log.Logger;
import com.webank.simple.wbanalytics.AnalyticsParams;

import java.io.IOException;
import java.util.Properties;

/**
 * Handles the login call: decrypts the server reply, copies its settings into the shared sdk
 * object, and ends every path with exactly one notifyLoginFailed, notifyCanStartVerify, retry or
 * onLoginFailed.
 */
class LoginHandler implements HttpCall.Callback<LoginRequest.LoginResponse> {
    /**
     * Shared SDK object: this handler writes login settings into its fields, reads its retry flag
     * and client, and calls its notify and retry methods.
     */
    final WbCloudFaceVerifySdk sdk;
    final Context context;
    /**
     * Only appears in a log line when switching hosts; it is not used to build the retry URL.
     */
    final String baseUrl;
    /**
     * Key passed to DecryptSerializer to turn enMsg into a LoginResult.
     */
    final String decryptKey;
    /**
     * Not used for decryption here; it is only attached as an analytics property when decryption
     * throws.
     */
    final String enKey;

    LoginHandler(WbCloudFaceVerifySdk sdk, Context context, String baseUrl, String decryptKey, String enKey) {
        this.sdk = sdk;
        this.context = context;
        this.baseUrl = baseUrl;
        this.decryptKey = decryptKey;
        this.enKey = enKey;
    }

    /**
     * Nothing to prepare before the call; all handling happens in onSuccess and onFailed.
     */
    @Override
    public void onStart(HttpCall request) {

    }

    @Override
    public void onSuccess(HttpCall request, LoginRequest.LoginResponse response) {
        // Delegates to the public handleResponse, so the same parsing can also be driven directly
        // with a response object.
        handleResponse(request, response);
    }

    /**
     * Every early exit reports a failure.
     */
    public void handleResponse(HttpCall request, LoginRequest.LoginResponse loginResponse) {
        // The checks run in a fixed order: response present, enMsg present, decryption, result
        // present, code present, code equal to "0", then the required fields. The first check that
        // fails reports and stops, so later fields are never read.
        Logger.info("WbCloudFaceVerifySdk", "login onSuccess");

        if (loginResponse != null) {
            // A null or empty enMsg leaves nothing to decrypt, so the plaintext code, msg and
            // debugMsg are folded into the failure text instead.
            if (TextUtils.isEmpty(loginResponse.enMsg)) {
                Logger.warn("WbCloudFaceVerifySdk", "enMsg is null!" + loginResponse.code + "," + loginResponse.msg + "," + loginResponse.debugMsg);
                com.webank.simple.wbanalytics.AnalyticsReporter.reportEvent(context, "faceservice_login_fail", "enMsg is null!" + loginResponse.code + "," + loginResponse.msg + "," + loginResponse.debugMsg, sdk.buildAnalyticsProperties());
                sdk.notifyLoginFailed("21200", "enMsg is null!" + loginResponse.code + "," + loginResponse.msg + "," + loginResponse.debugMsg);
                return;
            }
            LoginResult loginResult = null ;
            String sourceMsg = loginResponse.enMsg ;

            Logger.info("WbCloudFaceVerifySdk", "start decry response") ;
            try {
                // Any exception thrown by decrypt is caught below and reported with code 11002
                // rather than propagated to the HTTP callback.
                loginResult = DecryptSerializer.getInstance().decrypt(sourceMsg, LoginResult.class, decryptKey);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("WbCloudFaceVerifySdk", "decry LoginResult failed!" + e.getMessage());
                // A fresh Properties holding only enKey, unlike the sdk-built properties sent with
                // the login failure event right after.
                Properties analyticsProperties = new Properties() ;
                analyticsProperties.setProperty("enKey", enKey);
                com.webank.simple.wbanalytics.AnalyticsReporter.reportEvent(context, "faceservice_data_serialize_decry_fail", "decry LoginResult failed!" + e.getLocalizedMessage(), analyticsProperties);
                com.webank.simple.wbanalytics.AnalyticsReporter.reportEvent(context, "faceservice_login_fail", "decry LoginResult failed!" + e.getLocalizedMessage(),
                        sdk.buildAnalyticsProperties());
                sdk.notifyLoginFailed("11002", "decry LoginResult failed!" + e.getMessage());
                return;
            }
            if (null == loginResult) {
                Logger.warn("WbCloudFaceVerifySdk", "loginResult is null!");
                com.webank.simple.wbanalytics.AnalyticsReporter.reportEvent(context, "faceservice_login_fail", "loginResult is null!", sdk.buildAnalyticsProperties());
                sdk.notifyLoginFailed("21200", "loginResult is null!");
                return;
            }
            // A null or empty code goes to the final else and fails with 21200. Any other
            // non-empty code than "0" is passed on as the server's own code and msg.
            if (!TextUtils.isEmpty(loginResult.code)) {
                if (loginResult.code.equals("0")) {
                    // Settings copied from here on stay on the sdk even if a later required field
                    // is missing and the login then fails.
                    sdk.protocolCorpName = loginResult.protocolCorpName;
                    Logger.info("WbCloudFaceVerifySdk", "protocolCorpName=" + sdk.protocolCorpName);
                    sdk.protocolNo = loginResult.authProtocolVersion;
                    Logger.info("WbCloudFaceVerifySdk", "protocolNo=" + sdk.protocolNo);
                    sdk.testMsg = loginResult.testMsg;
                    Logger.info("WbCloudFaceVerifySdk", "testMsg=" + sdk.testMsg);
                    // Only null gets the "0" default here, so an empty needLogReport or needAuth
                    // is stored as "".
                    if (null != loginResult.needLogReport) {
                        sdk.statServiceEnabled = loginResult.needLogReport;
                        Logger.info("WbCloudFaceVerifySdk", "needLogReport=" + sdk.statServiceEnabled);
                    } else {
                        sdk.statServiceEnabled = "0" ;
                    }
                    if (null != loginResult.needAuth) {
                        sdk.guideMode = loginResult.needAuth;
                        Logger.info("WbCloudFaceVerifySdk", "needAuth=" + sdk.guideMode);
                    } else {
                        sdk.guideMode = "0";
                    }
                    // Unlike the two fields above, isEmpty maps both null and "" to "0".
                    sdk.popupWarnSwitch = TextUtils.isEmpty(loginResult.popupWarnSwitch) ? "0" : loginResult.popupWarnSwitch ;

                    if (null != loginResult.activeType) {
                        Logger.debug("WbCloudFaceVerifySdk", "loginRequest activeType =" + loginResult.activeType);
                        sdk.activeType = loginResult.activeType;
                    } else {
                        // When absent, activeType is cleared to null rather than given a default,
                        // so no value from an earlier login survives.
                        sdk.activeType = null ;
                    }
                    // gradeCompareType is written to Param and AnalyticsParams before
                    // optimalGradeType is checked, so a missing optimalGradeType still leaves
                    // those two set.
                    if (loginResult.gradeCompareType == null) {
                        Logger.warn("WbCloudFaceVerifySdk", "gradeCompareType is null!");
                        com.webank.simple.wbanalytics.AnalyticsReporter.reportEvent(context, "faceservice_login_fail", "gradeCompareType is null!", sdk.buildAnalyticsProperties());
                        sdk.notifyLoginFailed("21200", "gradeCompareType is null!");
                        return;
                    }
                    Param.setGradeCompareType(loginResult.gradeCompareType);
                    AnalyticsParams.setParam("field_y_0", loginResult.gradeCompareType);
                    if (loginResult.optimalGradeType == null) {
                        Logger.warn("WbCloudFaceVerifySdk", "optimalGradeType is null!");
                        com.webank.simple.wbanalytics.AnalyticsReporter.reportEvent(context, "faceservice_login_fail", "optimalGradeType is null!", sdk.buildAnalyticsProperties());
                        sdk.notifyLoginFailed("21200", "optimalGradeType is null!");
                        return;
                    }

                    sdk.liveType = loginResult.optimalGradeType;
                    Logger.info("WbCloudFaceVerifySdk", "liveSequences =" + sdk.liveType);
                    // A sequence containing "3" needs colorData; for example "13" requires it,
                    // while "12" skips the check and leaves colorData unchanged.
                    if (sdk.liveType.contains("3")) {
                        sdk.colorData = loginResult.colorData;
                        // isEmpty rejects both null and "", so a sequence of "13" with a colorData
                        // of "" still fails here.
                        if (TextUtils.isEmpty(sdk.colorData)) {
                            Logger.warn("WbCloudFaceVerifySdk", "colorData is null!");
                            com.webank.simple.wbanalytics.AnalyticsReporter.reportEvent(context, "faceservice_login_fail", "colorData is null!", sdk.buildAnalyticsProperties());
                            sdk.notifyLoginFailed("21200", "colorData is null!");
                            return;
                        }
                    }

                    // Only this branch signals success. Only null is rejected, so an empty token
                    // is still stored in Param before notifyCanStartVerify runs.
                    if (null != loginResult.csrfToken) {
                        Param.setCsrfToken(loginResult.csrfToken);
                        Logger.info("WbCloudFaceVerifySdk", "isLoginOk true");
                        sdk.notifyCanStartVerify(context);
                        return;
                    }
                    Logger.warn("WbCloudFaceVerifySdk", "csrfToken is null!");
                    com.webank.simple.wbanalytics.AnalyticsReporter.reportEvent(context, "faceservice_login_fail", "csrfToken is null!", sdk.buildAnalyticsProperties());
                    sdk.notifyLoginFailed("21200", "csrfToken is null!");
                } else {
                    Logger.warn("WbCloudFaceVerifySdk", "code:" + loginResult.code + "; Msg: " + loginResult.msg);
                    com.webank.simple.wbanalytics.AnalyticsReporter.reportEvent(context, "faceservice_login_fail", loginResult.code + "+" + loginResult.msg,
                            sdk.buildAnalyticsProperties());
                    sdk.notifyLoginFailed(loginResult.code, loginResult.msg);
                }
            } else {
                Logger.warn("WbCloudFaceVerifySdk", "code is null!");
                com.webank.simple.wbanalytics.AnalyticsReporter.reportEvent(context, "faceservice_login_fail", "code is null!", sdk.buildAnalyticsProperties());
                sdk.notifyLoginFailed("21200", "code is null!");
            }
        } else {
            Logger.warn("WbCloudFaceVerifySdk", "baseResponse is null!");
            com.webank.simple.wbanalytics.AnalyticsReporter.reportEvent(context, "faceservice_login_fail", "baseResponse is null!", sdk.buildAnalyticsProperties());
            sdk.notifyLoginFailed("21200", "baseResponse is null!");
        }
    }

    @Override
    public void onFailed(HttpCall request, HttpCall.ErrorType errorType, int code, String msg, IOException e) {
        // Every network-level failure is logged and reported as a login network event before the
        // code chooses between retrying and giving up.
        Logger.error("WbCloudFaceVerifySdk", "LoginRequest failed! type=" + errorType + ",code=" + code + ",msg=" + msg);
        com.webank.simple.wbanalytics.AnalyticsReporter.reportEvent(context, "faceservice_login_network_fail", code + "+" + msg, sdk.buildAnalyticsProperties());
        // The flag is cleared before the retry starts, so if the retried login also fails at
        // network level it takes the else branch instead of retrying again, unless something sets
        // the flag back.
        if (sdk.useTencentCloud) {
            Logger.warn("WbCloudFaceVerifySdk", "try again using face-v6.example");
            sdk.useTencentCloud = false;
            String url = null;
            if ("pro".equals("pro")) {
                url = "https://face-v6.example/";
            } else if ("pro".equals("sit")) {
                url = "https://face-v6.test.example/";
            }
            Logger.warn("WbCloudFaceVerifySdk", "update baseurl=" + baseUrl);
            // Sets the base URL on the shared client's builder before validateAppPermission starts
            // the new login.
            sdk.httpClient.builder().setBaseUrl(url);
            // 切换到备用地址后重新登录
            sdk.validateAppPermission(context);
        } else {
            // With no verifyCallback set, the failure is only logged and reported and nobody is
            // notified.
            if (sdk.verifyCallback != null) {
                ErrorInfo error = new ErrorInfo();
                error.setDomain("WBFaceErrorDomainLoginNetwork");
                // 21100 is used only for this network failure. handleResponse uses 21200 and 11002
                // for its own checks, or passes the server's code through.
                error.setCode("21100");
                error.setDescription("网络异常");
                error.setMessage("登陆时网络异常，onFail! code=" + code + "; msg=" + msg);
                sdk.verifyCallback.onLoginFailed(error);
            }
        }
    }

    /**
     * Nothing to release after the call.
     */
    @Override
    public void onFinish() {

    }
}

/*
 * Holds the one process-wide face verification session: it checks the caller's Bundle and
 * InputData, sets up logging, crash reporting, analytics, a risk-check library and an HttpClient,
 * then sends a login request. The flow is initCommonSdk or initAdvSdk → initSdk → checkParams.
 * checkParams starts a grade request, checks the parameters, reads settings with readSdkConfig,
 * picks a base URL with configBaseUrl, then calls validateAppPermission. Each failed parameter
 * check reports one ErrorCallback.onLoginFailed and stops the flow. notifyCanStartVerify reports
 * onLoginSuccess, and startVerify then opens the guide or verify Activity. The remaining getters,
 * setters and counters hold thresholds, UI text and per-attempt progress that callers share
 * through getInstance.
 */
package com.webank.facelight.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.bugly.webank.crashreport.CrashReport;
import com.tencent.turingcam.TuringFaceDefender;
import com.tencent.youtu.liveness.YTCommonInterface;
import com.tencent.youtu.ytagreflectlivecheck.jni.model.YTImageInfo;
import com.webank.facelight.login.callback.ErrorCallback;
import com.webank.facelight.login.callback.ResultCallback;
import com.webank.facelight.login.model.ErrorInfo;
import com.webank.facelight.detect.DetectConfig;
import com.webank.facelight.net.GetCdnGradeInfo;
import com.webank.facelight.net.LoginRequest;
import com.webank.facelight.net.model.Param;
import com.webank.facelight.ui.FaceGuideActivity;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.utils.SdkUtils;
import com.webank.facelight.utils.crypto.KeyGenerator;
import com.webank.mbank.pinning.HttpClient;
import com.webank.mbank.pinning.HttpLogConfig;
import com.webank.normal.tools.WbLogger;
import com.webank.simple.wbanalytics.StatService;
import com.webank.simple.wbanalytics.WbAnalytics;
import com.webank.simple.wbanalytics.event.EventBuilder;

import java.io.Serializable;
import java.util.Properties;

/**
 * A lazily created singleton, so state outlives one session. A later init call reuses the same
 * object, and only the fields that resetConfigDefaults or readSdkConfig touch get fresh values.
 */
public class WbCloudFaceVerifySdk {

    private static final String TAG = "WbCloudFaceVerifySdk";

    /**
     * Set to 0 by resetConfigDefaults on every init and raised only through incrementRetryCount.
     */
    private int retryCount; // 检测点重试次数

    private int stepIndex; // 识别进度

    String colorData;

    String liveType;

    boolean workflowDone; // 流程结束标记

    String extraData;

    String testMsg;

    String activeType;

    /**
     * Cleared on every init by resetConfigDefaults and otherwise changed only through
     * setTipsShown.
     */
    private boolean tipsShown;

    /**
     * validateAppPermission sets it before it builds the login URL, so it is true even when that
     * URL can't be built.
     */
    private boolean loginRequested; // 登录请求标记

    /**
     * resetConfigDefaults does not touch it, so it keeps the value from an earlier session until
     * setReady is called.
     */
    private boolean ready;

    /**
     * Reset to false on every init. setLivenessPassed is the only other writer in this class.
     */
    private boolean livenessPassed;

    /**
     * Read from the Bundle key "userPublicKey". The matching IV comes from "userAESIv", whose key
     * is spelled with different letter case from the field.
     */
    private String userPublicKey;

    private String userAesIv;

    private boolean returnVideo;

    /**
     * The three frames are stored and returned unchanged by their setters and getters, and are not
     * cleared on re-init.
     */
    private YTImageInfo firstImageInfo; // 帧1

    private YTImageInfo secondImageInfo; // 帧2

    private YTImageInfo thirdImageInfo; // 帧3

    /**
     * Zeroed on init and by resetBlinkCount. The increment and decrement methods change it by one
     * with no bounds check.
     */
    private int blinkCount;

    /**
     * Null until resetConfigDefaults sets it to the empty string. Appending before that would give
     * text starting with "null", because of Java string concatenation.
     */
    private String blinkSequence;

    /**
     * The default of 1 matches the default that readSdkConfig uses for the "blinkSafety" key.
     */
    private int blinkSafetyLevel = 1;

    /**
     * Created in initSubsystems. configBaseUrl calls httpClient.builder() directly, so
     * initSubsystems must run before checkParams.
     */
    HttpClient httpClient; // 网络请求配置

    /**
     * Stored by startVerify and cleared by release.
     */
    private ResultCallback resultListener; // 回调

    ErrorCallback verifyCallback;

    /**
     * Created on the first getInstance call and never replaced.
     */
    private static WbCloudFaceVerifySdk instance;

    /**
     * Read from the Bundle key "inputData" in checkParams. getAgreementNo dereferences it, so it
     * needs a successful read first.
     */
    private InputData inputData; // 对外输入参数

    /**
     * Bundle.getString returns null when "ytModelLoc" is absent, and getModelLocation then returns
     * null.
     */
    private String modelLocation; // so模型位置

    /**
     * Both start empty and no method of this class changes them. They are package-private, so code
     * in the same package can assign them.
     */
    String protocolCorpName = "";
    String protocolNo = "";
    private String extraInfoThree = "";
    private String extraInfoFour = "";

    /**
     * These initial values equal those that resetConfigDefaults restores. They stay strings, and
     * buildLightProperties copies them unchanged into analytics properties.
     */
    String dialogType = "2";
    String authType = "1";
    String recordTime = "1000";
    String outoftime = "30000";
    String turingTime = "5000";
    String authBackVisibleTime = "3000";
    String verifyBackVisibleTime = "4000";
    String encodeOutOfTime = "1000";

    String lightDiffScore = "150"; // 光线差异分
    String luxDefault = "150";
    String lightFaceAreaMin = "0.2";
    String lightFaceAreaMax = "0.5";
    String lightFaceYawMin = "-25";
    String lightFaceYawMax = "25";
    String lightFacePitchMin = "-25";
    String lightFacePitchMax = "25";
    String lightFaceRollMin = "-20";
    String lightFaceRollMax = "20";
    String lightPointsPercent = "0.5";
    String lightPointsVis = "0.5";

    /**
     * Text supplied by the caller. readSdkConfig cuts these three to at most 17, 17 and 70
     * characters.
     */
    private String customerTipsInLive;
    private String customerTipsInUpload;
    private String customerLongTip;
    /**
     * Dialog text supplied by the caller. readSdkConfig cuts title, text, yes and no to at most 8,
     * 15, 5 and 5 characters.
     */
    private String dialogTitle;
    private String dialogText;
    private String dialogYes;
    private String dialogNo;

    private int uiType;

    private boolean cameraSwitch; // 是否允许前后摄像头切换
    /**
     * setCloseEyeValue treats only "1" as a true default. Any other value makes the default false.
     */
    String defaultCloseEyes = "1"; // 默认闭眼动作开或关
    private boolean closeEyesEnabled; // 是否包含闭眼动作

    /**
     * Not reset by resetConfigDefaults, so it keeps whatever value it was last given.
     */
    String popupWarnSwitch = "0";
    String guideMode = "0"; // 为 "1" 时先进入引导页

    /**
     * Stays GRADE: checkParams does not copy InputData.verifyMode into this field.
     */
    private DetectConfig.VerifyMode verifyMode = DetectConfig.VerifyMode.GRADE;

    /**
     * Chooses which of two analytics report hosts checkParams passes to WbAnalytics.
     */
    private boolean testEnv;
    /**
     * From "isSimpleMode". When advEnable is false, it lets an empty faceId go on to login.
     */
    private boolean simpleMode;
    /**
     * False for initCommonSdk and true for initAdvSdk. It decides which third character of the
     * faceId is accepted.
     */
    private boolean advEnable;

    private String colorMode;
    /**
     * Defaults to "idCard". The value "none" switches Param's compare mode to "gradelive" and, in
     * the common flow, allows an empty faceId.
     */
    private String compareType;
    private boolean showSuccessPage;
    private boolean showFailPage;
    private boolean videoCheck;// 无动作校验
    /**
     * Forced to false on API levels below JELLY_BEAN_MR2 and on two listed device models. When
     * false, it also clears videoCheck.
     */
    boolean videoUpload;// 视频上传
    private boolean logEnabled;

    /**
     * Set by configBaseUrl from the faceId prefix, before the base URL is chosen.
     */
    boolean useTencentCloud;

    private boolean playVoice;

    /**
     * startVerify enables StatService only when this is exactly "1". resetConfigDefaults does not
     * reset it.
     */
    String statServiceEnabled = "0";
    /**
     * getH5Key returns "" while this is empty.
     */
    String h5FaceId = "";

    /**
     * Kept as an int and turned into a string only in buildLightProperties.
     */
    int threshold = 21;

    /**
     * Common flow: advEnable is false. A non-empty faceId must then have '0' at index 2, and an
     * empty one passes only with compareType "none" or simple mode.
     */
    public void initCommonSdk(Context context, Bundle setting, ErrorCallback callBack) {
        WbLogger.info(TAG, "initCommonSdk");
        initSdk(context, setting, callBack, false);
    }

    /**
     * Advanced flow: advEnable is true. The faceId must be non-empty and have '1' at index 2.
     */
    public void initAdvSdk(Context context, Bundle setting, ErrorCallback callBack) {
        WbLogger.info(TAG, "initAdvSdk");
        initSdk(context, setting, callBack, true);
    }

    /**
     * Serializable so it can travel in the setting Bundle under "inputData", where checkParams
     * reads it back with getSerializable. Every field except faceId is final.
     */
    public static class InputData implements Serializable {

        /**
         * The eight-argument constructor leaves this null, and checkParams treats null the same as
         * an empty faceId.
         */
        public String faceId = null; // 人脸唯一id
        public final String agreementNo; // 用户单号
        public final String openApiAppId; // appID
        public final String openApiAppVersion; // 接入appversion
        public final String openApiNonce; // nonce秘钥
        public final String openApiUserId; // WbappID/uid
        public final String openApiSign;
        public final DetectConfig.VerifyMode verifyMode; // 活体检测方式
        public final String keyLicence;

        /**
         * Use this form when no faceId exists yet. It passes only in the common flow with
         * compareType "none" or simple mode.
         */
        public InputData(String agreementNo, String openApiAppId, String openApiAppVersion, String openApiNonce, String openApiUserId, String openApiSign, DetectConfig.VerifyMode verifyMode, String keyLicence) {
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion, String openApiNonce, String openApiUserId, String openApiSign, DetectConfig.VerifyMode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        /**
         * Lists all nine fields in declaration order, with each string value in single quotes.
         */
        @Override
        public String toString() {
            return "InputData{" +
                    "faceId='" + faceId + '\'' +
                    ", agreementNo='" + agreementNo + '\'' +
                    ", openApiAppId='" + openApiAppId + '\'' +
                    ", openApiAppVersion='" + openApiAppVersion + '\'' +
                    ", openApiNonce='" + openApiNonce + '\'' +
                    ", openApiUserId='" + openApiUserId + '\'' +
                    ", openApiSign='" + openApiSign + '\'' +
                    ", verifyMode=" + verifyMode +
                    ", keyLicence='" + keyLicence + '\'' +
                    '}';
        }

    }

    /**
     * The order matters. logEnabled must be read before initSubsystems so the logger and the HTTP
     * log level use it. initSubsystems creates httpClient, which configBaseUrl needs inside
     * checkParams. resetConfigDefaults clears counters and thresholds before checkParams reads the
     * caller's settings over them; for example, colorMode returns to "white" and is then set again
     * from the Bundle.
     */
    private void initSdk(Context context, Bundle setting, ErrorCallback callBack, boolean isAdvEnable) {
        WbLogger.info(TAG, "initSdk");
        initCrashReport(context.getApplicationContext());
        loadNativeLibs();
        advEnable = isAdvEnable;
        this.verifyCallback = callBack;
        // 全局配置
        if (setting != null) {
            logEnabled = setting.getBoolean("isEnableLog", false);
        }
        initTuring(context);
        initSubsystems();
        resetConfigDefaults();
        checkParams(context.getApplicationContext(), setting);
    }

    /**
     * 校验参数合规
     */
    private void checkParams(Context context, Bundle setting) {
        // Checks run in a fixed order. Each failure reports once through notifyParamError and
        // returns, so one call gives at most one parameter error. Values that pass are copied into
        // Param as the checks go, so a later failure leaves the earlier Param values already set.
        WbLogger.info(TAG, "checkParams");
        String errorCode = null;
        String errorMsg = null;
        String errorDetail = null;
        // A null Bundle, or one that holds no "inputData", reports 11000.
        if ((null != setting)) {
            WbLogger.info(TAG, "start read setting");
            this.inputData = (InputData) setting.getSerializable("inputData");
            if (inputData == null) {
                WbLogger.error(TAG, "InputData is null!");
                WbAnalytics.track(context, "faceservice_params_invalid", "InputData", null);
                notifyParamError("11000", "传入参数为空", "传入InputData对象为空");
                return;
            }
        } else {
            WbLogger.error(TAG, "InputData is null!");
            WbAnalytics.track(context, "faceservice_params_invalid", "InputData", null);
            // 进行参数传入异常回调
            errorCode = "11000";
            errorMsg = "传入参数为空";
            errorDetail = "传入InputData对象为空";
            notifyParamError(errorCode, errorMsg, errorDetail);
            return;
        }
        WbLogger.info(TAG, "start read param");
        // 对外输入参数：appID
        if (TextUtils.isEmpty(inputData.openApiAppId)) {
            WbLogger.error(TAG, "openApiAppId is null!");
            WbAnalytics.track(context, "faceservice_params_invalid", "openApiAppId", null);
            // 进行参数传入异常回调
            errorCode = "11000";
            errorMsg = "传入参数为空";
            errorDetail = "传入openApiAppId为空";
            notifyParamError(errorCode, errorMsg, errorDetail);
            return;
        }
        Param.setAppId(inputData.openApiAppId);
        WbLogger.info(TAG, "Param.setAppId");
        // 对外输入参数：用户单号
        if (TextUtils.isEmpty(inputData.agreementNo)) {
            WbLogger.error(TAG, "agreementNo is null!");
            WbAnalytics.track(context, "faceservice_params_invalid", "agreementNo", null);
            // 进行参数传入异常回调
            errorCode = "11000";
            errorMsg = "传入参数为空";
            errorDetail = "传入agreementNo为空";
            notifyParamError(errorCode, errorMsg, errorDetail);
            return;
        }
        Param.setOrderNo(inputData.agreementNo);
        WbLogger.info(TAG, " Param.setOrderNo");

        // testEnv picks between the two report hosts passed to the analytics EventBuilder.
        String reportUrl = testEnv
                ? "https://trace-test.example/rcrm-codcs/mob-data-collect"
                : "https://trace.example/rcrm-codcs/mob-data-collect";

        // The app id and order number joined with no separator: appId "A1" and order "N7" give
        // "A1N7". This serves as the CrashReport user id and the analytics key.
        String userKEy = Param.getAppId() + Param.getOrderNo();
        CrashReport.setUserId(userKEy);
        // 初始化
        WbAnalytics.track(context, new EventBuilder("YOUR_WBANALYTICS_APP_ID", userKEy, reportUrl)
                        .setAppId(Param.getAppId())
                        .setUserId(inputData.openApiUserId)
                        .setVersion("v4.2.1.0")
                        .setAsync(true)
                        .setDebug(logEnabled)
                        .build());
        // SDK初始化
        WbAnalytics.track(context, "faceservice_sdk_init", null, null);
        // The grade request is sent here, before userId, version and keyLicence are checked. It
        // therefore goes out even if one of those later checks fails.
        loadConfigInfo(context, setting);
        // 用户ID
        if (TextUtils.isEmpty(inputData.openApiUserId)) {
            WbLogger.error(TAG, "openApiUserId is null!");
            WbAnalytics.track(context, "faceservice_params_invalid", "openApiUserId", null);
            // 进行参数传入异常回调
            errorCode = "11000";
            errorMsg = "传入参数为空";
            errorDetail = "传入openApiUserId为空";
            notifyParamError(errorCode, errorMsg, errorDetail);
            return;
        }
        Param.setUserId(inputData.openApiUserId);
        WbLogger.info(TAG, "Param.setUserId");
        // 对外输入参数：版本号
        if (TextUtils.isEmpty(inputData.openApiAppVersion)) {
            WbLogger.error(TAG, "openApiAppVersion is null!");
            WbAnalytics.track(context, "faceservice_params_invalid", "openApiAppVersion", null);
            // 进行参数传入异常回调
            errorCode = "11000";
            errorMsg = "传入参数为空";
            errorDetail = "传入openApiAppVersion为空";
            notifyParamError(errorCode, errorMsg, errorDetail);
            return;
        }
        Param.setVersion(inputData.openApiAppVersion);
        WbLogger.info(TAG, " Param.setVersion");
        // 对外输入参数：商户key
        if (TextUtils.isEmpty(inputData.keyLicence)) {
            WbLogger.error(TAG, "keyLicence is null!");
            WbAnalytics.track(context, "faceservice_params_invalid", "keyLicence", null);
            // 进行参数传入异常回调
            errorCode = "11000";
            errorMsg = "传入参数为空";
            errorDetail = "传入keyLicence为空";
            notifyParamError(errorCode, errorMsg, errorDetail);
            return;
        }
        // Only a result of 0 goes on. Any other result is reported as 11001 with the number in the
        // detail: a result of 3 gives "传入keyLicence不可用(3)".
        int keyValid = YTCommonInterface.a(inputData.keyLicence, "");
        if (keyValid != 0) {
            WbLogger.error(TAG, "keyLicence is not valid!keyValid=" + keyValid);
            WbAnalytics.track(context, "faceservice_keylicence_invalid", "keyValid=" + keyValid, null);
            // 进行参数传入异常回调
            errorCode = "11001";
            errorMsg = "传入keyLicence不可用";
            errorDetail = "传入keyLicence不可用(" + keyValid + ")";
            notifyParamError(errorCode, errorMsg, errorDetail);
            return;
        }
        WbLogger.info(TAG, " Param valid keyLicence");
        // setting is non-null here, because a null Bundle returned earlier, so readSdkConfig can
        // dereference it.
        readSdkConfig(setting);
        compareType = setting.getString("compareType", "idCard");
        // "idCard" or any other value keeps "grade". Only the exact value "none" gives
        // "gradelive".
        String compareMode = "grade";
        if (compareType.equals("none")) {
            compareMode = "gradelive";
            WbLogger.info(TAG, "NONE");
        }
        Param.setCompareMode(compareMode);
        // faceId
        String faceId = inputData.faceId;
        WbLogger.info(TAG, "Param.setFaceId");
        Param.setFaceId(faceId);
        // Runs before the empty-faceId check, so the base URL and useTencentCloud are set even
        // when the faceId is then rejected.
        configBaseUrl(faceId);
        if (TextUtils.isEmpty(faceId)) {
            // Empty faceId with initCommonSdk: compareType "none" or simple mode leads to device
            // info and login. With initAdvSdk, or with neither condition, it reports 11000.
            if (!advEnable && (compareType.equals("none") || simpleMode)) {
                //签名校验并跳转页面
                buildDeviceInfo(context);
                validateAppPermission(context);
                return;
            } else {
                WbLogger.error(TAG, "faceId is null!");
                WbAnalytics.track(context, "faceservice_params_invalid", "faceId", null);
                errorCode = "11000";
                errorMsg = "传入参数为空";
                errorDetail = "传入faceId为空";
                notifyParamError(errorCode, errorMsg, errorDetail);
                return;
            }
        } else {
            // The digit at index 2 must match the flow. For "ab1…", label is 1, which passes only
            // with advEnable. For "ab0…", label is 0, which passes only without it. Any other
            // digit fails both tests and reports "faceId不匹配". This branch expects at least three
            // characters with a digit at index 2.
            int label = Integer.valueOf(faceId.substring(2, 3));
            WbLogger.info(TAG, "label=" + label);
            if ((label == 1 && advEnable) || (label == 0 && !advEnable)) {
                //签名校验并跳转页面
                buildDeviceInfo(context);
                validateAppPermission(context);
            } else {
                WbLogger.error(TAG, "faceId is not matched!");
                WbAnalytics.track(context, "faceservice_params_invalid", "faceId", null);
                // 进行参数传入异常回调
                errorCode = "11000";
                errorMsg = "传入参数有误";
                errorDetail = "faceId不匹配";
                notifyParamError(errorCode, errorMsg, errorDetail);
            }
        }
    }

    /**
     * cdn获取http配置信息
     */
    private void loadConfigInfo(Context context, Bundle setting) {
        WbLogger.info(TAG, "getConfigInfo");
        // env is a local fixed to "pro", so the first host is always chosen.
        String env = "pro";
        String cdnGrandInfo = null;
        if ("pro".equals(env)) {
            cdnGrandInfo = "https://grade-cdn.example/kyc/WbGradeInfo.json";
        } else if ("sit".equals(env)) {
            cdnGrandInfo = "https://grade-cdn-test.example/kyc/WbGradeInfo.json";
        }
        // cdn信息
        WbLogger.info(TAG, "start getConfigInfo request");
        WbAnalytics.track(context, "faceservice_cdn_request", null, null);
        // CdnGradeCallback receives this instance, the Bundle and the context, so it can act on
        // the session when the answer arrives.
        GetCdnGradeInfo.requestExec(cdnGrandInfo, new CdnGradeCallback(this, setting, context));
    }

    /**
     * 读取setting的sdk配置
     */
    private void readSdkConfig(Bundle setting) {
        // Needs a non-null setting. Each value is read with the default shown in the call, so any
        // key the Bundle lacks gets that default.
        WbLogger.info(TAG, "readSdkConfig");
        showSuccessPage = setting.getBoolean("showSuccessPage", false);
        showFailPage = setting.getBoolean("showFailPage", false);
        colorMode = setting.getString("colorMode", "white");
        videoCheck = setting.getBoolean("videoCheck", false);
        videoUpload = setting.getBoolean("videoUpload", true);
        // Below API 18 (JELLY_BEAN_MR2), video upload is switched off no matter what the caller
        // asked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            WbLogger.warn(TAG, "not support recording!");
            videoUpload = false;
        }
        String device = android.os.Build.MODEL;
        // The model name must match one of these two strings exactly to disable upload.
        if (device.equals("ZUK Z2131") || device.equals("Lenovo X3c70")) {
            videoUpload = false;
        }
        playVoice = setting.getBoolean("playVoice", true);
        modelLocation = setting.getString("ytModelLoc");

        cameraSwitch = setting.getBoolean("cameraSwitch", false);
        // Any int is stored as given. No range is checked here.
        blinkSafetyLevel = setting.getInt("blinkSafety", 1);
        // 全新UI
        uiType = setting.getInt("uiType", 0);
        customerTipsInLive = setting.getString("customerTipsInLive");
        customerTipsInUpload = setting.getString("customerTipsInUpload");
        customerLongTip = setting.getString("customerLongTip");
        // 兼容UI文案配置字符限制
        if (!TextUtils.isEmpty(customerTipsInLive)) {
            // A 20-character tip keeps its first 17 characters. Text that is null or empty is left
            // as it is.
            customerTipsInLive = customerTipsInLive.length() > 17 ? customerTipsInLive.substring(0, 17) : customerTipsInLive;
        }
        if (!TextUtils.isEmpty(customerTipsInUpload)) {
            customerTipsInUpload = customerTipsInUpload.length() > 17 ? customerTipsInUpload.substring(0, 17) : customerTipsInUpload;
        }
        if (!TextUtils.isEmpty(customerLongTip)) {
            customerLongTip = customerLongTip.length() > 70 ? customerLongTip.substring(0, 70) : customerLongTip;
        }
        // 自定义弹窗
        dialogTitle = setting.getString("dialogTitle");
        dialogText = setting.getString("dialogText");
        dialogYes = setting.getString("dialogYes");
        dialogNo = setting.getString("dialogNo");
        // 兼容UI文案配置字符限制
        if (!TextUtils.isEmpty(dialogTitle)) {
            // Each dialog string is cut only when longer than its limit: a 10-character title
            // keeps its first 8.
            dialogTitle = dialogTitle.length() > 8 ? dialogTitle.substring(0, 8) : dialogTitle;
        }
        if (!TextUtils.isEmpty(dialogText)) {
            dialogText = dialogText.length() > 15 ? dialogText.substring(0, 15) : dialogText;
        }
        if (!TextUtils.isEmpty(dialogYes)) {
            dialogYes = dialogYes.length() > 5 ? dialogYes.substring(0, 5) : dialogYes;
        }
        if (!TextUtils.isEmpty(dialogNo)) {
            dialogNo = dialogNo.length() > 5 ? dialogNo.substring(0, 5) : dialogNo;
        }
        //检验是否上传视频
        WbLogger.info(TAG, "checkParams check isUploadVideo");
        // This runs after both forced-off cases for upload, so a device-based false also turns off
        // videoCheck.
        if (!videoUpload) {
            videoCheck = false;
        }
        //判断为简单模式
        simpleMode = setting.getBoolean("isSimpleMode", false);
        WbLogger.info(TAG, "isSimpleMode=" + simpleMode);
        //是否返回核身视频由调用方确定
        returnVideo = setting.getBoolean("returnVideo", false);
        // Both values are null when the keys are absent, and getUserPublicKey and getUserAesIv
        // return them as they are.
        userPublicKey = setting.getString("userPublicKey");
        userAesIv = setting.getString("userAESIv");
        WbLogger.info(TAG, "finish read setting");
    }

    /**
     * 设置默认参数
     */
    private void resetConfigDefaults() {
        // Restores progress and thresholds to the same values the field initializers use. Fields
        // it skips keep what an earlier session left: ready, the three frames, popupWarnSwitch,
        // statServiceEnabled, h5FaceId, the protocol names and extraInfoThree/Four.
        stepIndex = 0; // 识别进度
        retryCount = 0; // 检测点重试次数
        blinkCount = 0;
        blinkSequence = "";
        livenessPassed = false;
        tipsShown = false;
        loginRequested = false;
        colorMode = "white";
        lightDiffScore = "150";
        luxDefault = "150";
        lightFaceAreaMin = "0.2";
        lightFaceAreaMax = "0.5";
        lightFaceYawMin = "-25";
        lightFaceYawMax = "25";
        lightFacePitchMin = "-25";
        lightFacePitchMax = "25";
        lightFaceRollMin = "-20";
        lightFaceRollMax = "20";
        lightPointsPercent = "0.5";
        lightPointsVis = "0.5";
        outoftime = "30000";
        turingTime = "5000";
        recordTime = "1000";
        authBackVisibleTime = "3000";
        verifyBackVisibleTime = "4000";
        encodeOutOfTime = "1000";
        threshold = 21;
        dialogType = "2";
        authType = "1";
        defaultCloseEyes = "1"; //默认打开闭眼动作
        guideMode = "0";
    }

    private void initSubsystems() {
        // The logger is configured before the HTTP client, which logs through SdkLogListener.
        initLogger();
        initHttpClient();
    }

    private void initLogger() {
        // With logging on, each init starts a new log file named "WeCloudFaceLog_" followed by the
        // current System.currentTimeMillis value.
        WbLogger.setEnabled(logEnabled, "cloud face");
        if (logEnabled) {
            WbLogger.setLogFile("WeCloudFaceLog_" + System.currentTimeMillis());
        }
    }

    /**
     * Replaces httpClient on every call. Body logging is used only when logEnabled, otherwise
     * none, with retry and gzip on and all three timeouts given 14. No base URL is set here;
     * configBaseUrl sets it later.
     */
    private HttpClient initHttpClient() {
        httpClient = new HttpClient();
        // 日志配置
        HttpLogConfig.Builder builder2 = new HttpLogConfig.Builder()
                .setLevel(logEnabled ? HttpLogConfig.Level.BODY : HttpLogConfig.Level.NONE)
                .setRetryOnFailure(true)
                .setGzip(true)
                .setLogger(new SdkLogListener(this))
                .setPrettyPrint(true);
        // 网络初始化
        httpClient.builder()
                .setTimeouts(14L, 14L, 14L)
                .setLogConfig(builder2)
                .build();
        return httpClient;
    }

    private void initTuring(Context context) {
        // Given the application context, so no Activity is held by the library.
        TuringFaceDefender.init(context.getApplicationContext());
    }

    /**
     * YTCommonLiveness loads before YTLiveness. If a library is missing, the error is caught and
     * logged, so init goes on.
     */
    private static void loadNativeLibs() {
        Log.d(TAG, "load yt face so");
        try {
            System.loadLibrary("YTCommonLiveness");
            System.loadLibrary("YTLiveness");
        } catch (UnsatisfiedLinkError e) {
            // The YouTu calls then go to their Java stand-ins.
            Log.w(TAG, "no yt face so: " + e.getMessage());
        }
    }

    /**
     * Sets the crash reporter's channel, package and version and registers CrashMetaCallback
     * before the reporter is started. initSdk calls this first, so crashes during the later steps
     * are covered.
     */
    private static void initCrashReport(Context context) {
        Context appContext = context.getApplicationContext();
        CrashReport.setSdkExtraData(appContext, "YOUR_BUGLY_APP_ID", "v4.2.1.0");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        strategy.setCrashHandleCallback(new CrashMetaCallback(appContext));
        strategy.setAppChannel("pro");
        strategy.setAppPackageName(context.getApplicationContext().getPackageName());
        strategy.setAppVersion("v4.2.1.0");
        CrashReport.putUserData(appContext, "webank", "pro");
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 根据配置决定是否包含闭眼动作
     */
    private void setCloseEyeValue(Bundle setting) {
        WbLogger.info(TAG, "setCloseEyeValue");
        // With defaultCloseEyes "1" and no "isDetectCloseEyes" key, the value is true and "1" is
        // appended to Param. If the Bundle holds false, "0" is appended.
        boolean defaultValue = defaultCloseEyes.equals("1");
        closeEyesEnabled = setting.getBoolean("isDetectCloseEyes", defaultValue);
        WbLogger.info(TAG, "defV=" + defaultValue + ",isEnableClose=" + closeEyesEnabled);
        Param.appendBlinkInfo(closeEyesEnabled ? "1" : "0");
    }

    /**
     * The CDN's answer (or its failure) is in: the close-eyes choice can now be made.
     */
    void onGradeInfoHandled(Bundle setting) {
        // Reads defaultCloseEyes, so that field must hold its final value before this call.
        setCloseEyeValue(setting);
    }

    /**
     * 授权失败回调
     */
    void notifyLoginFailed(String errorCode, String detailMsg) {
        // Uses the login-server error domain, and the description is always "网络异常" whatever
        // errorCode is. After release nulls verifyCallback, nothing is reported.
        WbLogger.error(TAG, "LoginFailed!" + detailMsg);
        if (null != verifyCallback) {
            ErrorInfo error = new ErrorInfo();
            error.setDomain("WBFaceErrorDomainLoginServer");
            error.setCode(errorCode);
            error.setDescription("网络异常");
            error.setMessage(detailMsg);
            verifyCallback.onLoginFailed(error);
        }
    }

    /**
     * 参数校验异常
     */
    private void notifyParamError(String errorCode, String errorMsg, String errorDetail) {
        // Uses the same onLoginFailed channel as notifyLoginFailed. Only the
        // "WBFaceErrorDomainParams" domain tells the two apart.
        if (null != verifyCallback) {
            ErrorInfo error = new ErrorInfo();
            error.setDomain("WBFaceErrorDomainParams");
            error.setCode(errorCode);
            error.setDescription(errorMsg);
            error.setMessage(errorDetail);
            verifyCallback.onLoginFailed(error);
        }
    }

    /**
     * grade返回 可以开始使用SDK
     */
    void notifyCanStartVerify(Context context) {
        // The success event and its setting properties are tracked only while verifyCallback is
        // set, so nothing is recorded after release.
        WbLogger.info(TAG, "canStartFaceVerify");
        if (null != verifyCallback) {
            WbAnalytics.track(context, "faceservice_login_success", null, buildAnalyticsProperties());
            verifyCallback.onLoginSuccess();
        }
    }

    /**
     * 配置网络
     * wb开头的faceId使用另一组接口地址
     */
    private void configBaseUrl(String faceId) {
        // Example: "wb12…" sets useTencentCloud false and picks the second host pair. Null, "" or
        // "ab12…" set it true and pick the first pair. httpClient must already exist.
        WbLogger.info(TAG, "configBaseUrl");
        String env = "pro";
        String baseUrl = null;
        if (TextUtils.isEmpty(faceId) || !faceId.startsWith("wb")) {
            useTencentCloud = true;
            if ("pro".equals(env)) {
                baseUrl = "https://kyc-api.example/";
            } else if ("sit".equals(env)) {
                baseUrl = "https://kyc-api-test.example/";
            }
        } else {
            useTencentCloud = false;
            if ("pro".equals(env)) {
                baseUrl = "https://ida.example/";
            } else if ("sit".equals(env)) {
                baseUrl = "https://ida-test.example/";
            }
        }
        WbLogger.info(TAG, "baseUrl=" + baseUrl);
        httpClient.builder().setBaseUrl(baseUrl);
    }

    /**
     * 授权请求
     */
    final void validateAppPermission(Context context) {
        // The login URL is built first. If it can't be built (missing nonce or sign), the error
        // has already been reported and no request is sent.
        WbLogger.info(TAG, "validateAppPermission");
        loginRequested = true;
        String requestUrl = buildLoginRequestUrl(context);
        if (!TextUtils.isEmpty(requestUrl)) {
            // 生成AES密钥
            String originalKey = KeyGenerator.generateKey();
            if (TextUtils.isEmpty(originalKey)) {
                originalKey = KeyGenerator.generateKey();
            }
            byte[] decData = new byte[0];
            String enAESKey = null;
            try {
                // 加密AES密钥
                decData = originalKey.getBytes("utf8");
                // If encryption throws, enAESKey stays null and the login request below still goes
                // out with it. The failure is tracked with a null context.
                enAESKey = SdkUtils.encryptAesKey(decData);
                WbLogger.info(TAG, "get enAESKey:" + enAESKey);
            } catch (Exception e) {
                e.printStackTrace();
                WbLogger.error(TAG, "enAESKey failed:" + e.getLocalizedMessage());
                WbAnalytics.track(null, "faceservice_encry_enkey_fail",
                        "login enAESKey FAILED:" + e.getMessage(), null);
            }
            // LoginHandler receives the URL and both keys along with this instance, so the
            // response can be handled with the same values that were sent.
            WbLogger.info(TAG, "start login request");
            // 登录埋点
            WbAnalytics.track(context, "faceservice_login_start", null, null);
            // 签名请求
            LoginRequest.requestExec(httpClient, requestUrl, originalKey, enAESKey,
                    new LoginHandler(this, context, requestUrl, originalKey, enAESKey));
        }
    }

    private void buildDeviceInfo(Context context) {
        // The result is stored in Param, and the same string is also used as di in the device info
        // below.
        String imeiStr = SdkUtils.getImei(context);
        Param.setImei(imeiStr);
        String osVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);
        String deviceModel = android.os.Build.MODEL;
        WbLogger.info(TAG, "deviceModel=" + deviceModel);
        String networkType = SdkUtils.getNetworkType(context);
        // Example shape: "di=<imei>;dt=Android;dv=30;dm=ModelX;st=<network>;wv=…;tsv=…", with
        // fields separated by semicolons.
        Param.setDeviceInfo("di=" + imeiStr + ";dt=Android;dv=" + osVersion + ";dm=" + deviceModel + ";st=" + networkType + ";wv=v4.2.1.0;tsv=" + TuringFaceDefender.getSDKVersion());
        WbLogger.info(TAG, "deviceInfo:" + Param.getDeviceInfo());
    }

    /**
     * Returns null after reporting 11000 when the nonce or sign is null or empty. Otherwise every
     * value is concatenated as given, with no encoding: app "A1", version "V", nonce "N", user
     * "U", sign "S" give "api/idap/v2/ssoLoginEn?app_id=A1&version=V&nonce=N&user_id=U&sign=S".
     */
    private String buildLoginRequestUrl(Context context) {
        WbLogger.info(TAG, "initLoginRequest");
        // Despite the local's name, this is Param's user id and becomes the user_id query value.
        String orderNo = Param.getUserId();
        if (inputData.openApiNonce == null || inputData.openApiNonce.length() == 0) {
            WbLogger.error(TAG, "openApiNonce is null!");
            // 进行参数传入异常回调
            WbAnalytics.track(context, "faceservice_params_invalid", "openApiNonce", null);
            String errorMsg = "传入参数为空";
            String errorDetail = "传入openApiNonce为空";
            notifyParamError("11000", errorMsg, errorDetail);
            return null;
        }
        String nonce = inputData.openApiNonce;
        WbLogger.info(TAG, "nonce ok");
        if (inputData.openApiSign == null || inputData.openApiSign.length() == 0) {
            WbLogger.error(TAG, "openApiSign is null!");
            // 进行参数传入异常回调
            WbAnalytics.track(context, "faceservice_params_invalid", "openApiSign", null);
            String errorMsg = "传入参数为空";
            String errorDetail = "传入openApiSign为空";
            notifyParamError("11000", errorMsg, errorDetail);
            return null;
        }
        String sign = inputData.openApiSign;
        WbLogger.info(TAG, "sign ok");
        WbLogger.info(TAG, "return url");
        return "api/idap/v2/ssoLoginEn?app_id=" + Param.getAppId() + "&version=" + Param.getVersion() +
                "&nonce=" + nonce + "&user_id=" + orderNo + "&sign=" + sign;
    }

    public boolean isSimpleMode() {
        return simpleMode;
    }

    public String getDialogType() {
        return dialogType;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getAuthType() {
        return authType;
    }

    public String getPopupWarnSwitch() {
        return popupWarnSwitch;
    }

    public String getLightDiffScore() {
        return lightDiffScore;
    }

    public String getLuxDefault() {
        return luxDefault;
    }

    /**
     * Double-checked creation under the class lock. Every caller gets the same instance.
     */
    public static WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            synchronized (WbCloudFaceVerifySdk.class) {
                if (instance == null) {
                    instance = new WbCloudFaceVerifySdk();
                }
            }
        }
        return instance;
    }

    public boolean isTencentCloud() {
        return useTencentCloud;
    }

    public boolean isShowSuccessPage() {
        return showSuccessPage;
    }

    public boolean isShowFailPage() {
        return showFailPage;
    }

    public boolean isVideoUpload() {
        return videoUpload;
    }

    public boolean isVideoCheck() {
        return videoCheck;
    }

    public String getModelLocation() {
        return modelLocation;
    }

    public String getProtocolCorpName() {
        return protocolCorpName;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    /**
     * h5FaceId "x9" gives "androidiosappIdh5faceIdx9". An empty id gives "".
     */
    public String getH5Key() {
        return TextUtils.isEmpty(h5FaceId) ? "" : "androidios" + "appId" + "h5faceId" + h5FaceId;
    }

    public boolean isLivenessPassed() {
        return livenessPassed;
    }

    public void setLivenessPassed(boolean livenessPassed) {
        this.livenessPassed = livenessPassed;
    }

    public boolean isWorkflowDone() {
        return workflowDone;
    }

    public boolean isTestEnv() {
        return testEnv;
    }

    public String getLightFaceAreaMin() {
        return lightFaceAreaMin;
    }

    public String getLightFaceAreaMax() {
        return lightFaceAreaMax;
    }

    public String getLightFaceYawMin() {
        return lightFaceYawMin;
    }

    public String getLightFaceYawMax() {
        return lightFaceYawMax;
    }

    public String getLightFacePitchMin() {
        return lightFacePitchMin;
    }

    public String getLightFacePitchMax() {
        return lightFacePitchMax;
    }

    public String getLightFaceRollMin() {
        return lightFaceRollMin;
    }

    public String getLightFaceRollMax() {
        return lightFaceRollMax;
    }

    /**
     * Normally returns the client made by initSdk. It builds a new one only when none exists yet,
     * and that one has no base URL set.
     */
    public HttpClient getHttpClient() {
        if (httpClient != null) {
            return httpClient;
        }
        return initHttpClient();
    }

    public void startVerify(Context context, ResultCallback resultCallback) {
        // 是否启动埋点
        if (statServiceEnabled.equals("1")) {
            WbLogger.debug(TAG, "enable startStatService");
            StatService.setEnabled(true);
        } else {
            WbLogger.debug(TAG, "disable startStatService");
            StatService.setEnabled(false);
        }
        WbAnalytics.track(context, "faceservice_startwb", Param.getCompareMode(), null);
        this.resultListener = resultCallback;
        Intent intent;
        // guideMode "1" opens FaceGuideActivity first. Any other value goes straight to
        // FaceVerifyActivity.
        if (guideMode.equals("1")) {
            intent = new Intent();
            intent.setClass(context, FaceGuideActivity.class);
        } else {
            intent = new Intent();
            intent.setClass(context, FaceVerifyActivity.class);
        }
        // context must be an Activity, because the next line casts it to set the transition to
        // none.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Stored as given. resetConfigDefaults sets it back to 0.
     */
    public void setStepIndex(int i) {
        this.stepIndex = i;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Only ever adds one. It returns to 0 only through resetConfigDefaults.
     */
    public void incrementRetryCount() {
        retryCount++;
    }

    public void setFirstImageInfo(YTImageInfo info) {
        this.firstImageInfo = info;
    }

    public void setSecondImageInfo(YTImageInfo info) {
        this.secondImageInfo = info;
    }

    public void setThirdImageInfo(YTImageInfo info) {
        this.thirdImageInfo = info;
    }

    public YTImageInfo getFirstImageInfo() {
        return firstImageInfo;
    }

    public YTImageInfo getSecondImageInfo() {
        return secondImageInfo;
    }

    public YTImageInfo getThirdImageInfo() {
        return thirdImageInfo;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public void setColorData(String colorData) {
        this.colorData = colorData;
    }

    public String getColorData() {
        return colorData;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getExtraData() {
        return extraData;
    }

    public boolean isLoginRequested() {
        return loginRequested;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isCloseEyesEnabled() {
        return closeEyesEnabled;
    }

    public int getBlinkSafetyLevel() {
        return blinkSafetyLevel;
    }

    public boolean isTipsShown() {
        return tipsShown;
    }

    public void setTipsShown(boolean tipsShown) {
        this.tipsShown = tipsShown;
    }

    public int getBlinkCount() {
        return blinkCount;
    }

    public void incrementBlinkCount() {
        blinkCount++;
    }

    /**
     * May take the count below zero, because no lower bound is checked.
     */
    public void decrementBlinkCount() {
        blinkCount--;
    }

    public void resetBlinkCount() {
        blinkCount = 0;
    }

    public String getBlinkSequence() {
        return blinkSequence;
    }

    /**
     * After clearBlinkSequence, appendOneToBlinkSequence then appendZeroToBlinkSequence leave
     * "10".
     */
    public void appendZeroToBlinkSequence() {
        blinkSequence = blinkSequence + "0";
    }

    public void appendOneToBlinkSequence() {
        blinkSequence = blinkSequence + "1";
    }

    public void clearBlinkSequence() {
        blinkSequence = "";
    }

    public String getColorMode() {
        return colorMode;
    }

    public ResultCallback getResultListener() {
        return this.resultListener;
    }

    public String getCompareType() {
        return compareType;
    }

    public String getLightPointsPercent() {
        return lightPointsPercent;
    }

    public String getLightPointsVis() {
        return lightPointsVis;
    }

    public String getOutoftime() {
        return outoftime;
    }

    public String getTuringTime() {
        return turingTime;
    }

    public String getAuthBackVisibleTime() {
        return authBackVisibleTime;
    }

    public String getVerifyBackVisibleTime() {
        return verifyBackVisibleTime;
    }

    public String getEncodeOutOfTime() {
        return encodeOutOfTime;
    }

    public int getUiType() {
        return uiType;
    }

    public String getCustomerTipsInLive() {
        return customerTipsInLive;
    }

    public String getCustomerTipsInUpload() {
        return customerTipsInUpload;
    }

    public String getCustomerLongTip() {
        return customerLongTip;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getDialogText() {
        return dialogText;
    }

    public String getDialogYes() {
        return dialogYes;
    }

    public String getDialogNo() {
        return dialogNo;
    }

    public boolean isReturnVideo() {
        return returnVideo;
    }

    public String getUserPublicKey() {
        return userPublicKey;
    }

    public String getUserAesIv() {
        return userAesIv;
    }

    /**
     * Drops both callbacks, so later notifications and success tracking are skipped by their null
     * checks. Other session state is kept.
     */
    public void release(){
        WbLogger.info(TAG, "release");
        if (verifyCallback != null) {
            verifyCallback = null;
        }
        if (resultListener != null) {
            resultListener = null;
        }
    }

    public boolean isPlayVoice() {
        return playVoice;
    }

    public DetectConfig.VerifyMode getVerifyMode() {
        return verifyMode;
    }

    public boolean isCameraSwitch() {
        return cameraSwitch;
    }

    /**
     * Needs inputData from a successful checkParams read. Otherwise the dereference fails.
     */
    public String getAgreementNo() {
        return inputData.agreementNo;
    }

    public String getExtraInfoThree() {
        return extraInfoThree;
    }

    public String getExtraInfoFour() {
        return extraInfoFour;
    }

    public void setExtraInfoThree(String extraInfoThree) {
        this.extraInfoThree = extraInfoThree;
    }

    public void setExtraInfoFour(String extraInfoFour) {
        this.extraInfoFour = extraInfoFour;
    }

    /**
     * Describes the user's display and detection choices. notifyCanStartVerify tracks these with
     * the login success event.
     */
    final Properties buildAnalyticsProperties() {
        Properties prop = new Properties();
        prop.setProperty("isShowSuccessPage", String.valueOf(showSuccessPage));
        prop.setProperty("isShowFailPage", String.valueOf(showFailPage));
        prop.setProperty("colorMode", colorMode);
        prop.setProperty("isCheckVideo", String.valueOf(videoCheck));
        prop.setProperty("isUploadVideo", String.valueOf(videoUpload));
        prop.setProperty("isPlayVoice", String.valueOf(playVoice));
        prop.setProperty("isEnableCloseEyes", String.valueOf(closeEyesEnabled));
        prop.setProperty("camSwitch", String.valueOf(cameraSwitch));
        prop.setProperty("blinkSafetyLevel", String.valueOf(blinkSafetyLevel));
        return prop;
    }

    /**
     * Collects the light, pose, key point, timing and dialog values as strings. threshold is the
     * only one converted, from int.
     */
    final Properties buildLightProperties() {
        Properties prop = new Properties();
        // 光线
        prop.setProperty("lightDiffScore", lightDiffScore);
        prop.setProperty("luxDefault", luxDefault);
        // 姿态
        prop.setProperty("lightFaceAreaMin", lightFaceAreaMin);
        prop.setProperty("lightFaceAreaMax", lightFaceAreaMax);
        prop.setProperty("lightFaceYawMin", lightFaceYawMin);
        prop.setProperty("lightFaceYawMax", lightFaceYawMax);
        prop.setProperty("lightFacePitchMin", lightFacePitchMin);
        prop.setProperty("lightFacePitchMax", lightFacePitchMax);
        prop.setProperty("lightFaceRollMin", lightFaceRollMin);
        prop.setProperty("lightFaceRollMax", lightFaceRollMax);
        // 关键点
        prop.setProperty("lightPointsPercent", lightPointsPercent);
        prop.setProperty("lightPointsVis", lightPointsVis);
        // 时间
        prop.setProperty("outoftime", outoftime);
        prop.setProperty("turingTime", turingTime);
        prop.setProperty("recordTime", recordTime);
        prop.setProperty("authBackVisibleTime", authBackVisibleTime);
        prop.setProperty("verifyBackVisibleTime", verifyBackVisibleTime);
        prop.setProperty("encodeOutOfTime", encodeOutOfTime);
        // 其他
        prop.setProperty("dialogType", dialogType);
        prop.setProperty("authType", authType);
        prop.setProperty("threshold", String.valueOf(threshold));
        return prop;
    }

}

/*
 * Runs real-name authentication as a chain of callbacks. The confirm button calls startVerify,
 * which checks the entered name and ID number and asks SignUseCase for a sign. requestFaceId then
 * either opens the face-verify SDK directly or first fetches a faceId, and openCloudFaceService
 * logs into the SDK with LoginCallback. After a successful face session, uploadIdCard sends the
 * stored name and ID. The loading dialog is shown before each remote step and dismissed by the
 * callback that ends that step.
 */
package com.jalrelor.turtlenew.module.account.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.api.ApiClient;
import com.jalrelor.turtlenew.base.BaseAppActivity;
import com.jalrelor.turtlenew.orc.AppHandler;
import com.jalrelor.turtlenew.orc.GetFaceId;
import com.jalrelor.turtlenew.orc.IdentifyCardValidate;
import com.jalrelor.turtlenew.orc.SignUseCase;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.jalrelor.turtlenew.widget.LoadingDialog;
import com.webank.facelight.config.WbCloudFaceVerifySdk;
import com.webank.facelight.detect.DetectConfig;
import com.webank.mbank.pinning.HttpClient;
import com.webank.mbank.pinning.HttpLogConfig;

public class RealNameAuthActivity extends BaseAppActivity {
    private EditText nameEdit;
    private EditText idCardEdit;
    private AppHandler appHandler;
    private SignUseCase signUseCase;
    private String name;
    private String idCard;
    /**
     * Set anew by each requestFaceId call and read by FaceIdCallback, so the faceId request and
     * the SDK launch share one order number.
     */
    String orderNo;


    LoadingDialog loadingDialog;

    private HttpClient httpClient = new HttpClient();

    String webankAppId = "YOUR_WEBANK_APP_ID";
    /**
     * Replaced with a new time-based value after each face-verify result. Within one attempt, the
     * same value goes to signing, the faceId request and the SDK input.
     */
    String userId = "haigui" + System.currentTimeMillis(); //用户在APP里的唯一标记

    private String signKey = "YOUR_SIGN_KEY";

    /**
     * Static, so the token written by AccessTokenCallback outlives this activity instance; it
     * starts empty.
     */
    public static String accessToken = "";
    private String sessionTag;

    private String publicKey = "YOUR_LICENCE_KEY";

    /**
     * Selects the flow. "idCard" validates and sends name and ID, "none" skips the faceId request,
     * and any other value requests a faceId without name and ID.
     */
    private String compareType = "idCard"; //活体检测还是身份证校验 , idCard, none

    @Override
    protected void init() {
        super.init();

        initHttpClient();
        loadingDialog = LoadingDialog.newInstance();
        appHandler = new AppHandler(this);
        signUseCase = new SignUseCase(appHandler);
        nameEdit = findViewById(R.id.et_real_name);
        idCardEdit = findViewById(R.id.et_id_card);

        Toolbar topBar = findViewById(R.id.top_bar);
        topBar.setNavigationOnClickListener(new BackClickListener(this));
        findViewById(R.id.sb_confirm).setOnClickListener(new ConfirmClickListener(this));

        requestAccessToken();

        //sdcard permission
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 8);
    }

    private void requestAccessToken() {
        loadingDialog.show();
        ApiClient.getAccessToken(new AccessTokenCallback(this), "access_token");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name_auth;
    }

    private void initHttpClient() {
        httpClient.builder()
                .setTimeouts(20L, 20L, 20L)
                .setLogConfig(new HttpLogConfig.Builder().setLevel(HttpLogConfig.Level.BODY))
        ;
    }

    /**
     * In idCard mode, trims both fields, rejects blank ones and upper-cases every lowercase x in
     * the ID. It accepts the ID only when the validator returns exactly that string, so an ID
     * typed with a trailing x is checked in its X form.
     */
    void startVerify(String verifyMode) {
        if (compareType.equals("idCard")) { //入参身份证号和姓名时
            name = nameEdit.getText().toString().trim();
            idCard = idCardEdit.getText().toString().trim();
            if (null == name || name.length() == 0) {
                ToastUtil.showError("用户姓名不能为空");
                return;
            }
            if (null == idCard || idCard.length() == 0) {
                ToastUtil.showError("用户证件号不能为空");
                return;
            }
            if(idCard.contains("x")){
                idCard = idCard.replace('x', 'X');
            }
            IdentifyCardValidate validate = new IdentifyCardValidate();
            String reallyVerify = validate.validate_effective(idCard);
            if (!reallyVerify.equals(idCard)) {
                ToastUtil.showError("用户证件号错误");
                return;
            }
            LogUtils.i("Param right!");
            LogUtils.i("Called Face Verify Sdk MODE=" + verifyMode);
            loadingDialog.show();

            LogUtils.d("userID = " + userId);
            // Signing is handed to SignUseCase, which is built around this activity's AppHandler;
            // this method never sees the sign.
            signUseCase.execute(verifyMode, webankAppId, userId, signKey);

        } else { //不入参身份证号和姓名时，跳过核身校验
            LogUtils.i("No need check Param!");
            // Cleared so a later uploadIdCard sends empty strings instead of values left from an
            // earlier idCard-mode attempt.
            name = "";
            idCard = "";

            LogUtils.i("Called Face Verify Sdk!" + verifyMode);
            loadingDialog.show();
            signUseCase.execute(verifyMode, webankAppId, userId, signKey);
        }
    }

    public void requestFaceId(final DetectConfig.VerifyMode verifyListener, final String sign) {
        LogUtils.d("start getFaceId");
        // A new time-based order number on each call keeps repeated attempts from reusing one.
        orderNo = "testReflect" + System.currentTimeMillis();
        if (compareType.equals("none")) { //没有核身校验，直接拉起sdk
            LogUtils.d("仅活体检测不需要faceId，直接拉起sdk");
            openCloudFaceService(verifyListener, webankAppId, orderNo, sign, "");
        } else {
            String getFaceIdUrl = "https://miniprogram-kyc.tencentcloudapi.com/api/server/getfaceid";
            LogUtils.d("get faceId url=" + getFaceIdUrl);
            LogUtils.d("userID = " + userId);
            GetFaceId.GetFaceIdParam param = new GetFaceId.GetFaceIdParam();
            param.orderNo = orderNo;
            param.webankAppId = webankAppId;
            param.version = "1.0.0";
            param.userId = userId;
            param.sign = sign;
            // Only idCard mode attaches the name and ID number to the request.
            if (compareType.equals("idCard")) { //身份证对比
                LogUtils.d("身份证对比" + getFaceIdUrl);
                param.name = name;
                param.idNo = idCard;
            }
            GetFaceId.requestExec(httpClient, getFaceIdUrl, param, new FaceIdCallback(this, verifyListener, sign));
        }
    }

    /**
     * Packs the inputs and display flags under the string keys the SDK reads, then starts SDK
     * login with LoginCallback. The app id, order number, sign and faceId come from the caller,
     * while signKey, userId and publicKey are read from fields.
     */
    public void openCloudFaceService(DetectConfig.VerifyMode verifyListener, String webankAppId, String orderNo,
                                     String sign, String faceId) {
        LogUtils.d("openCloudFaceService");
        Bundle data = new Bundle();

        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(faceId, orderNo, webankAppId,
                "1.0.0", signKey, userId, sign, verifyListener, publicKey);
        data.putSerializable("inputData", inputData);
        data.putBoolean("showSuccessPage", true);
        data.putBoolean("showFailPage", true);
        data.putString("colorMode", "black");
        data.putBoolean("videoUpload", true);
        data.putBoolean("isIpv6", true);
        data.putBoolean("isDetectCloseEyes", true);
        data.putBoolean("playVoice", true);
        data.putString("compareType", compareType); //设置对比类型，身份证对比或者仅活体
        data.putBoolean("isEnableLog", false);
        //调用人脸识别核心方法
        LogUtils.d("WbCloudFaceVerifySdk initSdk");
        WbCloudFaceVerifySdk.getInstance().initCommonSdk(this, data, new LoginCallback(this));
    }

    /**
     * Sends the name and ID kept by the last startVerify, so it only has meaningful values after
     * one has run.
     */
    final void uploadIdCard() {
        ApiClient.pushIdCard(name, idCard, new IdCardUploadCallback(this), "push_idcard");
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }
}

package com.jalrelor.turtlenew.module.account.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.TestBackend;
import com.jalrelor.turtlenew.api.ApiClient;
import com.jalrelor.turtlenew.module.main.activity.MainActivityV2;
import com.webank.facelight.config.WbCloudFaceVerifySdk;
import com.webank.facelight.login.callback.ErrorCallback;
import com.webank.facelight.login.model.ErrorInfo;
import com.webank.facelight.net.model.Param;
import com.webank.facelight.ui.FaceGuideActivity;
import com.webank.facelight.ui.FaceVerifyActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealNameAuthActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.start();
        TestBackend.backend().setSetting("requireRealName", "1");
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop();
    }

    /**
     * Presses start on the home tab; the server asks for real-name verification; the dialog's
     * button opens the real-name screen, which fetches its access token.
     */
    private RealNameAuthActivity openFromStart() throws InterruptedException {
        MainActivityV2 main = TestBackend.openMain();
        Thread.sleep(2100);
        main.findViewById(R.id.tv_speed_start).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "实名认证".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.tv_content);
        assertTrue(message.isShown() && ColorUtils.calculateContrast(message.getCurrentTextColor(), Color.WHITE) >= 4.5);
        dialog.findViewById(R.id.tv_ok).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RealNameAuthActivity screen = Robolectric.buildActivity(RealNameAuthActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    private static void confirm(RealNameAuthActivity screen, String name, String idCard) {
        ((EditText) screen.findViewById(R.id.et_real_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_id_card)).setText(idCard);
        screen.findViewById(R.id.sb_confirm).performClick();
    }

    @Test
    public void aValidIdReachesTheFaceSdkWhoseLicenceCheckRefuses() throws Exception {
        RealNameAuthActivity screen = openFromStart();
        ShadowLog.clear();
        confirm(screen, "张三", "11010519491231002x");
        TestBackend.idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("登录失败！")));
        String refusal = ShadowLog.getLogs().stream().filter(log -> log.msg.contains("登录失败！")).findFirst().get().msg;
        assertEquals(true, refusal.contains("domain=WBFaceErrorDomainParams ;code= 11001"));
        assertEquals(true, ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("faceId请求成功:tx0")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingsWithoutInputDataAreRefused() {
        ErrorInfo[] refusal = {null};
        WbCloudFaceVerifySdk.getInstance().initCommonSdk(RuntimeEnvironment.getApplication(), new Bundle(), new ErrorCallback() {
            @Override
            public void onLoginFailed(ErrorInfo errorInfo) {
                refusal[0] = errorInfo;
            }

            @Override
            public void onLoginSuccess() {
            }
        });
        assertEquals("11000", refusal[0].getCode());
    }

    @Test
    public void theIdCheckRefusesAnEmptyNameAndAWrongCheckDigit() throws Exception {
        RealNameAuthActivity screen = openFromStart();
        confirm(screen, "", "11010519491231002X");
        TestBackend.idleUntil(() -> "用户姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        confirm(screen, "张三", "110105194912310021");
        TestBackend.idleUntil(() -> "用户证件号错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    /**
     * The real-name screen reaches the licence check, which refuses; the test then leaves the SDK
     * as its start would have after a valid licence (the settings, the face id, the host, the
     * device) and sends its login, whose success opens the guide.
     */
    private FaceGuideActivity loginBehindTheLicence(RealNameAuthActivity screen) throws Exception {
        confirm(screen, "张三", "11010519491231002X");
        TestBackend.idleUntil(() -> logged("登录失败！"));
        WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        Field inputField = WbCloudFaceVerifySdk.class.getDeclaredField("inputData");
        inputField.setAccessible(true);
        String faceId = ((WbCloudFaceVerifySdk.InputData) inputField.get(sdk)).faceId;
        Bundle setting = new Bundle();
        setting.putBoolean("showSuccessPage", true);
        setting.putBoolean("showFailPage", true);
        setting.putString("colorMode", "black");
        setting.putBoolean("isDetectCloseEyes", true);
        setting.putString("compareType", "idCard");
        call(sdk, "readSdkConfig", Bundle.class, setting);
        Field compareType = WbCloudFaceVerifySdk.class.getDeclaredField("compareType");
        compareType.setAccessible(true);
        compareType.set(sdk, "idCard");
        Param.setCompareMode("grade");
        Param.setFaceId(faceId);
        call(sdk, "configBaseUrl", String.class, faceId);
        call(sdk, "buildDeviceInfo", Context.class, screen.getApplicationContext());
        call(sdk, "validateAppPermission", Context.class, screen.getApplicationContext());
        TestBackend.idleUntil(() -> logged("faceservice_startwb"));
        Intent guide = startedScreen(screen);
        assertEquals(FaceGuideActivity.class.getName(), guide.getComponent().getClassName());
        return Robolectric.buildActivity(FaceGuideActivity.class, guide).setup().get();
    }

    /**
     * The next screen that the activity started, past its permission requests.
     */
    private static Intent startedScreen(Activity activity) {
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    private static void call(Object target, String name, Class<?> type, Object argument) throws Exception {
        Method method = WbCloudFaceVerifySdk.class.getDeclaredMethod(name, type);
        method.setAccessible(true);
        method.invoke(target, argument);
    }

    /**
     * Agrees on the guide and opens the verify screen with the camera granted, which starts the
     * live capture on the camera stand-in's frames.
     */
    private static FaceVerifyActivity agreeAndOpenCamera(FaceGuideActivity guide) {
        ((CheckBox) guide.findViewById(com.webank.facelight.R.id.wbcf_protocol_cb)).setChecked(true);
        guide.findViewById(com.webank.facelight.R.id.wbcf_protocol_confirm).performClick();
        Intent verify = startedScreen(guide);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
        return Robolectric.buildActivity(FaceVerifyActivity.class, verify).setup().get();
    }

    @Test
    public void behindTheLicenceTheLiveCaptureIsComparedAndTheUserVerified() throws Exception {
        RealNameAuthActivity screen = openFromStart();
        ShadowLog.clear();
        FaceVerifyActivity verify = agreeAndOpenCamera(loginBehindTheLicence(screen));
        TestBackend.runUntil(() -> verify.findViewById(com.webank.facelight.R.id.complete_button) != null
                && verify.findViewById(com.webank.facelight.R.id.complete_button).isShown());
        assertEquals("验证成功", ((TextView) verify.findViewById(com.webank.facelight.R.id.tip_type)).getText().toString());
        verify.findViewById(com.webank.facelight.R.id.complete_button).performClick();
        TestBackend.idleUntil(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        assertTrue(verify.isFinishing());

        // Another account, which did no face check, cannot take over the verified identity.
        TestBackend.signIn();
        ApiClient.pushIdCard("张三", "11010519491231002X", new IdCardUploadCallback(screen), this);
        TestBackend.idleUntil(() -> "身份未通过核验".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withTheColourReflectionTheFlashRunsBeforeTheCompare() throws Exception {
        TestBackend.backend().setSetting("faceLiveType", "3");
        try {
            RealNameAuthActivity screen = openFromStart();
            ShadowLog.clear();
            FaceVerifyActivity verify = agreeAndOpenCamera(loginBehindTheLicence(screen));
            TestBackend.runUntil(() -> verify.findViewById(com.webank.facelight.R.id.complete_button) != null
                    && verify.findViewById(com.webank.facelight.R.id.complete_button).isShown());
            assertTrue(logged("on reflection start"));
        } finally {
            TestBackend.backend().setSetting("faceLiveType", "1");
        }
    }

    @Test
    public void aCompareOfAnUnknownFaceIdFailsAndTheGuidesBackCancels() throws Exception {
        RealNameAuthActivity screen = openFromStart();
        ShadowLog.clear();
        FaceVerifyActivity verify = agreeAndOpenCamera(loginBehindTheLicence(screen));
        // The first frame asks for the live settings; once they are in, the face id is one that
        // the server never gave.
        TestBackend.idleUntil(() -> logged("facepage_get_flash_res_success"));
        Param.setFaceId("tx0unknown");
        TestBackend.runUntil(() -> verify.findViewById(com.webank.facelight.R.id.exit_button) != null
                && verify.findViewById(com.webank.facelight.R.id.exit_button).isShown());
        assertEquals("faceId 不存在", ((TextView) verify.findViewById(com.webank.facelight.R.id.reason)).getText().toString());
        verify.findViewById(com.webank.facelight.R.id.exit_button).performClick();
        TestBackend.idleUntil(() -> "刷脸失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logged("domain=WBFaceErrorDomainCompareServer ;code= 66660002"));

        ShadowLog.clear();
        FaceGuideActivity guide = loginBehindTheLicence(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        guide.findViewById(com.webank.facelight.R.id.wbcf_guide_back).performClick();
        assertTrue(logged("domain=WBFaceErrorDomainNativeProcess ;code= 41000"));
        assertTrue(guide.isFinishing());
    }
}

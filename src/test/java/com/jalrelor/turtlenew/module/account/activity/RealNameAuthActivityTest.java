package com.jalrelor.turtlenew.module.account.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.TestBackend;
import com.jalrelor.turtlenew.module.main.activity.MainActivityV2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    public void theIdCheckRefusesAnEmptyNameAndAWrongCheckDigit() throws Exception {
        RealNameAuthActivity screen = openFromStart();
        confirm(screen, "", "11010519491231002X");
        TestBackend.idleUntil(() -> "用户姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        confirm(screen, "张三", "110105194912310021");
        TestBackend.idleUntil(() -> "用户证件号错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

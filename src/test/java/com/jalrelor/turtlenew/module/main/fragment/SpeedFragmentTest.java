package com.jalrelor.turtlenew.module.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.TestBackend;
import com.jalrelor.turtlenew.account.ConfigManager;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.entity.LineBean;
import com.jalrelor.turtlenew.module.general.activity.ProfileCommonActivity;
import com.jalrelor.turtlenew.navigation.Screen;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.service.CpnService;
import com.proxy.turtle.ShadowSocketDescriptor;
import com.proxy.turtle.ShadowVpnBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowVpnBuilder.class, ShadowSocketDescriptor.class})
public class SpeedFragmentTest {

    private Activity main;
    private TextView start;

    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop();
    }

    // The settings live on the shared backend. Tests that change them are undone after each test.
    @After
    public void resetServer() {
        TestBackend.backend().setSetting("closeVpn", "0");
        TestBackend.backend().setSetting("freeSeconds", "3600");
        TestBackend.backend().setSetting("yunqueShow", "0");
    }

    private void openSpeedTab() {
        ShadowVpnService.setPrepareResult(null);
        main = TestBackend.openMain();
        start = main.findViewById(R.id.tv_speed_start);
    }

    /**
     * Presses the start button (presses within 2 s of the last are ignored) and waits for its text.
     */
    private void press(String then) throws InterruptedException {
        // 2100 ms is the 2 s ignore window plus a margin.
        Thread.sleep(2100);
        start.performClick();
        TestBackend.idleUntil(() -> then.contentEquals(start.getText()));
    }

    private static String lastServiceAction(ShadowActivity activity) {
        String action = null;
        // Drains every queued service start and returns the last action, or null if none was
        // started.
        for (Intent intent; (intent = activity.getNextStartedService()) != null; ) {
            action = intent.getAction();
        }
        return action;
    }

    @Test
    public void startConnectsAndAHandStopEndsTheCountdown() throws Exception {
        // Eight free seconds, so the 10 s idle below outlasts the countdown.
        TestBackend.backend().setSetting("freeSeconds", "8");
        openSpeedTab();
        press("停止");
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());

        press("开始");
        assertEquals("已断开", ShadowToast.getTextOfLatestToast());
        // The 8 s of the countdown pass; the button still starts a connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        press("停止");
    }

    @Test
    public void aStartWithoutALineOrWithAnEmptyConfigStaysStopped() throws Exception {
        openSpeedTab();
        SpeedFragment speed = TestBackend.awaitFragment((FragmentActivity) main, SpeedFragment.class);
        LineBean line = ConfigManager.getInstance().getSelectedLine();
        ConfigManager.getInstance().setSelectedLine(null);
        Thread.sleep(2100);
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先选择线路", ShadowToast.getTextOfLatestToast());
        // Without a selected line the press only toasts, and the state stays 0.
        assertEquals(0, speed.speedState);

        ConfigManager.getInstance().setSelectedLine(line);
        speed.setSpeedState(1);
        // An empty response, with no config, must put a running state of 1 back to 0.
        new SpeedVipTimeCallback(speed).onSuccess(new ApiResponse<>());
        assertEquals(0, speed.speedState);
    }

    @Test
    public void pullingPastTheLinesLoadsTheirNextPage() {
        // The first page holds 20 and the next page adds one. So the 19 groups added here,
        // together with the backend's own, must go past one page of 20.
        for (int i = 0; i < 19; i++) {
            TestBackend.backend().addLineGroup("more-" + i, "线路 " + i);
        }
        openSpeedTab();
        ProfileCommonActivity lines = Robolectric.buildActivity(ProfileCommonActivity.class,
                ProfileCommonActivity.createIntent(main, Screen.SPEED_LINE)).setup().get();
        RecyclerView list = lines.findViewById(R.id.rv_record);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) lines.findViewById(R.id.refresh_layout)).onNestedScroll(list, 0, 0, 0, 10);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void globalModeAfterPerAppGivesNoAllowedList() throws Exception {
        openSpeedTab();
        ConfigManager.getInstance().setSpeedMode(1);
        shadowOf(main.getPackageManager()).addPackage("com.android.browser");
        ConfigManager.getInstance().setAllowedPackages("com.android.browser");
        ShadowVpnBuilder.allowed.clear();
        press("停止");
        // Per-app mode (1) lists the chosen package and then the app's own package, in that order.
        assertEquals(Arrays.asList("com.android.browser", "com.jalrelor.turtlenew"), ShadowVpnBuilder.allowed);
        press("开始");

        ConfigManager.getInstance().setSpeedMode(0);
        ShadowVpnBuilder.allowed.clear();
        press("停止");
        // Global mode (0) adds no allowed apps, even though a package list is still stored.
        assertEquals(Collections.emptyList(), ShadowVpnBuilder.allowed);
    }

    @Test
    public void withCloseVpnTheConnectionIsCpnService() throws Exception {
        TestBackend.backend().setSetting("closeVpn", "1");
        openSpeedTab();
        // A non-null prepare intent means consent is needed. The test answers it with RESULT_OK
        // below.
        ShadowVpnService.setPrepareResult(new Intent("android.net.VpnService"));
        Thread.sleep(2100);
        start.performClick();
        ShadowActivity activity = shadowOf(main);
        TestBackend.idleUntil(() -> activity.peekNextStartedActivityForResult() != null);
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestBackend.idleUntil(() -> "停止".contentEquals(start.getText()));
        assertEquals(CpnService.ACTION_START, lastServiceAction(activity));

        press("开始");
        TestBackend.idleUntil(() -> activity.peekNextStartedService() != null);
        // Stopping is sent as a service start with the STOP action.
        assertEquals("com.jalrelor.turtlenew.STOP", lastServiceAction(activity));
    }

    @Test
    public void customerServiceLinkCarriesSessionAndAccountAsParameters() {
        TestBackend.backend().setSetting("yunqueShow", "1");
        openSpeedTab();
        main.findViewById(R.id.btn_ad).performClick();
        // ButterKnife's click listeners stay off until the looper runs the click's follow-up.
        shadowOf(Looper.getMainLooper()).idle();
        Uri page = Uri.parse(shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        assertEquals("YOUR_COMPANY_ID", page.getQueryParameter("company_id"));
        // session carries the uid, and account carries the username.
        assertEquals(String.valueOf(UserSession.getInstance().getUid()), page.getQueryParameter("session"));
        assertEquals(UserSession.getInstance().getUsername(), page.getQueryParameter("account"));
    }
}

package com.jalrelor.turtlenew.module.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.TestBackend;
import com.jalrelor.turtlenew.account.AppConfig;
import com.jalrelor.turtlenew.module.main.activity.MainActivityV2;
import com.jalrelor.turtlenew.module.start.LauncherActivity;
import com.proxy.turtle.ShadowSocketDescriptor;
import com.proxy.turtle.ShadowVpnBuilder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowVpnBuilder.class, ShadowSocketDescriptor.class})
public class SpeedFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop();
    }

    @Test
    public void startConnectsToTheLineAndStopDisconnects() throws Exception {
        ShadowVpnService.setPrepareResult(null);
        AppConfig.getInstance().setPrivacyAgreed(true);
        TestBackend.signIn();
        boolean[] started = {false};
        LauncherActivity.runStart((step, code, message, data) -> started[0] = true);
        TestBackend.idleUntil(() -> started[0]);

        Activity main = Robolectric.buildActivity(MainActivityV2.class, new Intent()).setup().get();
        TextView start = main.findViewById(R.id.tv_speed_start);
        start.performClick();
        TestBackend.idleUntil(() -> "停止".contentEquals(start.getText()));
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());

        // Presses within 2 s of the last are ignored.
        Thread.sleep(2100);
        start.performClick();
        TestBackend.idleUntil(() -> "开始".contentEquals(start.getText()));
        assertEquals("已断开", ShadowToast.getTextOfLatestToast());
    }
}

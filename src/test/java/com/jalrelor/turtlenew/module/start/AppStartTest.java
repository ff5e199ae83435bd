package com.jalrelor.turtlenew.module.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.TestBackend;
import com.jalrelor.turtlenew.module.account.activity.LoginActivity;
import com.jalrelor.turtlenew.module.main.activity.MainActivityV2;
import com.jalrelor.turtlenew.module.main.widget.bar.NavigationBarView;
import com.jalrelor.turtlenew.module.update.UpdateActivity;
import com.jalrelor.turtlenew.navigation.Navigator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * One backend serves every test in the class, so a test that changes a setting puts it back
     * for the tests after it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop();
    }

    @Test
    public void freshInstallGoesThroughGuideToLogin() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent guide = awaitStarted(launcher);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        Activity guideScreen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideScreen.findViewById(R.id.tv_start).performClick();
        Intent login = awaitStarted(guideScreen);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        Activity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Runs the work the login screen posted to the main thread before its views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(loginScreen.findViewById(R.id.et_account));
    }

    @Test
    public void savedSessionOpensMainTabs() {
        // With the guide marked shown, the launcher goes to the main screen instead of the guide.
        SPUtils.getInstance().put(LauncherActivity.GUIDE_SHOWN_KEY, true);
        TestBackend.signIn();
        // With the pay switch at 2 the buy tab is the web buy page, chosen from the settings that
        // the start loads.
        TestBackend.backend().setSetting("paySwitch", "2");
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent main = awaitStarted(launcher);
        assertEquals(MainActivityV2.class.getName(), main.getComponent().getClassName());
        assertTrue(main.hasExtra(Navigator.HOME_DATA_KEY));

        Activity mainScreen = Robolectric.buildActivity(MainActivityV2.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationBarView bar = mainScreen.findViewById(R.id.nbv_view);
        assertEquals(3, bar.getBarItems().size());
        assertEquals(View.VISIBLE, mainScreen.findViewById(R.id.tv_speed_start).getVisibility());
        assertNotNull(mainScreen.findViewById(R.id.wv_url));
        // Puts the pay switch back to 1 for the tests that follow.
        TestBackend.backend().setSetting("paySwitch", "1");
    }

    @Test
    public void aNewerVersionIsOfferedBeforeTheStart() {
        TestBackend.backend().setSetting("newestVersionCode", "2");
        // With the guide not yet shown, the start after the update page goes on to the guide.
        SPUtils.getInstance().put(LauncherActivity.GUIDE_SHOWN_KEY, false);
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent update = awaitStarted(launcher.get());
        // Put back before the assertion, so a failing assertion does not leave version 2 for later
        // tests.
        TestBackend.backend().setSetting("newestVersionCode", "1");
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());

        // The user leaves the update page; the start goes on.
        launcher.pause().stop().restart().start().resume();
        assertEquals(GuideActivity.class.getName(), awaitStarted(launcher.get()).getComponent().getClassName());
    }

    /**
     * Waits through the backend until the activity has started another, then takes that intent off
     * the queue, so a later call sees only the next start.
     */
    private static Intent awaitStarted(Activity activity) {
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}

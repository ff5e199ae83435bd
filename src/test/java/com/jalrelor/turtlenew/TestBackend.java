package com.jalrelor.turtlenew;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.jalrelor.turtlenew.account.AppConfig;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.module.main.activity.MainActivityV2;
import com.jalrelor.turtlenew.module.start.LauncherActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server for the app's tests, and the waits that its answers need.
 */
public final class TestBackend {
    private static ApiServer server;

    private TestBackend() {
    }

    public static void start() throws Exception {
        server = new ApiServer(0);
        System.setProperty("turtle.api", server.baseUrl());
        System.setProperty("webank.server", server.baseUrl());
    }

    public static Backend backend() {
        return server.backend();
    }

    public static void stop() {
        server.stop();
    }

    /**
     * Runs the main looper until done holds, for at most 5 seconds.
     */
    public static void idleUntil(BooleanSupplier done) {
        loopUntil(done, Duration.ZERO, 5000);
    }

    /**
     * Runs the main looper, moving its clock on by 50 ms a round, until done holds, for at most
     * 20 seconds.
     */
    public static void runUntil(BooleanSupplier done) {
        loopUntil(done, Duration.ofMillis(50), 20000);
    }

    private static void loopUntil(BooleanSupplier done, Duration step, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.yield();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Signs a new user in and starts the app as the launcher does, up to its main screen.
     */
    public static MainActivityV2 openMain() {
        signIn();
        return startMain();
    }

    /**
     * Starts the app as the launcher does, for the user signed in, up to its main screen.
     */
    public static MainActivityV2 startMain() {
        AppConfig.getInstance().setPrivacyAgreed(true);
        boolean[] started = {false};
        LauncherActivity.runStart((step, code, message, data) -> started[0] = true);
        idleUntil(() -> started[0]);
        return Robolectric.buildActivity(MainActivityV2.class, new Intent()).setup().get();
    }

    /**
     * The fragment of the type in the activity or in a fragment's children, once there is one.
     */
    public static <T extends Fragment> T awaitFragment(FragmentActivity activity, Class<T> type) {
        idleUntil(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Registers a new account and logs in with it, as the register screen does.
     */
    public static void signIn() {
        String account = "user" + System.nanoTime();
        int[] code = {-100};
        UserSession.getInstance().register(account, account, "secret1", "", (c, m) ->
                UserSession.getInstance().login(account, "secret1", (c2, m2) -> code[0] = c2));
        idleUntil(() -> code[0] != -100);
        assertEquals(0, code[0]);
    }
}

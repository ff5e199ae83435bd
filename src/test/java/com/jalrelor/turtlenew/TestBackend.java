package com.jalrelor.turtlenew;

import android.content.Intent;
import android.os.Looper;

import com.jalrelor.turtlenew.account.AppConfig;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.module.main.activity.MainActivityV2;
import com.jalrelor.turtlenew.module.start.LauncherActivity;

import org.robolectric.Robolectric;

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
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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

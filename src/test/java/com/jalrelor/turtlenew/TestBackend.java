package com.jalrelor.turtlenew;

import android.os.Looper;

import com.jalrelor.turtlenew.account.UserSession;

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

package com.jalrelor.turtlenew.account;

import com.jalrelor.turtlenew.TestBackend;
import com.jalrelor.turtlenew.listener.OnCompleteListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {
    private final UserSession session = UserSession.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop();
    }

    @Test
    public void registersThenLogsIn() {
        String account = newAccount("secret1");
        Result login = await(l -> session.login(account, "secret1", l));

        assertEquals(0, login.code);
        assertTrue(session.isLoggedIn());
        assertEquals(account, session.getUsername());
        assertEquals(account, session.getAccountId());
        assertTrue(session.getUid() > 10000);
        assertFalse(session.getSessionId().isEmpty());
        assertTrue(session.getRadius(), session.getRadius().matches("[a-z0-9]{16}"));
    }

    @Test
    public void wrongPasswordGivesServersAnswer() {
        String account = newAccount("secret1");
        Result login = await(l -> session.login(account, "secret2", l));

        assertEquals(3, login.code);
        assertEquals("账号或密码错误", login.message);
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void logoutClearsSession() {
        String account = newAccount("secret1");
        await(l -> session.login(account, "secret1", l));
        Result logout = await(session::logout);

        assertEquals(logout.message, 0, logout.code);
        assertFalse(session.isLoggedIn());
        assertEquals("", session.getSessionId());
    }

    @Test
    public void resetsPasswordWithPrintedCode() {
        String account = newAccount("secret1");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            assertEquals(0, await(l -> session.sendVerifyCode(account, l)).code);
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("code for " + account + ": (\\d+)").matcher(printed.toString());
        assertTrue(printed.toString(), code.find());

        assertEquals("验证码错误", await(l -> session.resetPassword("secret2", account, "x", l)).message);
        assertEquals(0, await(l -> session.resetPassword("secret2", account, code.group(1), l)).code);
        assertEquals(3, await(l -> session.login(account, "secret1", l)).code);
        assertEquals(0, await(l -> session.login(account, "secret2", l)).code);
    }

    /**
     * Registers a new account as the register screen does, its name also its login.
     */
    private String newAccount(String password) {
        String account = "user" + System.nanoTime();
        assertEquals(0, await(l -> session.register(account, account, password, "", l)).code);
        return account;
    }

    private static class Result {
        int code = -100;
        String message;
    }

    private interface Call {
        void start(OnCompleteListener listener);
    }

    private static Result await(Call call) {
        Result result = new Result();
        call.start((code, message) -> {
            result.code = code;
            result.message = message;
        });
        TestBackend.idleUntil(() -> result.code != -100);
        return result;
    }
}

package com.jalrelor.turtlenew.account;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.TestBackend;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.module.general.activity.ProfileCommonActivity;
import com.jalrelor.turtlenew.navigation.Screen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        assertFalse(SPUtils.getInstance().getAll().containsValue("secret1"));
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
        String code = printedCode(account, () -> assertEquals(0, await(l -> session.sendVerifyCode(account, l)).code));

        assertEquals("验证码错误", await(l -> session.resetPassword("secret2", account, "x", l)).message);
        assertEquals(0, await(l -> session.resetPassword("secret2", account, code, l)).code);
        assertEquals(3, await(l -> session.login(account, "secret1", l)).code);
        assertEquals(0, await(l -> session.login(account, "secret2", l)).code);
    }

    @Test
    public void bindsAnEmailThenChangesThePasswordWithTheirPrintedCodes() {
        TestBackend.signIn();
        Activity page = open(Screen.BIND_EMAIL);
        String email = "user" + System.nanoTime() + "@example.com";
        ((EditText) page.findViewById(R.id.et_email_name)).setText(email);
        String code = printedCode("email:" + email, () -> page.findViewById(R.id.tb_code).performClick());
        ((EditText) page.findViewById(R.id.et_verify_code)).setText(code);
        page.findViewById(R.id.sb_confirm).performClick();
        TestBackend.idleUntil(() -> "邮箱绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(email, session.getEmail());

        Activity settings = open(Screen.ACCOUNT_INFO);
        settings.findViewById(R.id.rl_change_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) settings.findViewById(R.id.et_pwd_new)).setText("secret2");
        String account = session.getAccountId();
        ((EditText) settings.findViewById(R.id.et_verify_code)).setText(printedCode(account, () -> settings.findViewById(R.id.tb_code).performClick()));
        settings.findViewById(R.id.sb_confirm).performClick();
        TestBackend.idleUntil(() -> "你已成功修改密码，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(email, session.getEmail());
        assertFalse(SPUtils.getInstance().getAll().containsValue("secret2"));
        assertEquals(0, await(l -> session.login(account, "secret2", l)).code);
    }

    private static Activity open(Screen screen) {
        return Robolectric.buildActivity(ProfileCommonActivity.class,
                ProfileCommonActivity.createIntent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * The verification code that the server prints for the account once send has asked for it.
     */
    private static String printedCode(String account, Runnable send) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        Matcher code = Pattern.compile("code for " + Pattern.quote(account) + ": (\\d+)").matcher("");
        try {
            send.run();
            TestBackend.idleUntil(() -> code.reset(printed.toString()).find());
        } finally {
            System.setOut(out);
        }
        return code.group(1);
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

package com.jalrelor.turtlenew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrelor.turtlenew.module.start.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with the stand-in server: a fresh install goes through the
 * guide and the login screen, registers and reaches the main tabs; a second start with the saved
 * session goes straight to the main tabs. Each screen is saved as target/screens/NN-name.png and
 * its texts are printed. Not a test: run it with mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private int screens;

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(0);
        System.setProperty("turtle.api", server.baseUrl());
        System.setProperty("webank.server", server.baseUrl());
        try {
            Activity guide = follow(show(Robolectric.buildActivity(LauncherActivity.class).setup().get()));
            guide.findViewById(R.id.tv_start).performClick();
            Activity login = follow(guide);
            login.findViewById(R.id.tv_to_register).performClick();
            Activity register = show(login);
            // The register form lies over the hidden login form, whose views have the same ids.
            View form = ((FragmentActivity) register).getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
            String account = "user" + System.currentTimeMillis() % 100000;
            ((EditText) form.findViewById(R.id.et_account)).setText(account);
            ((EditText) form.findViewById(R.id.et_pwd)).setText("secret1");
            ((CheckBox) form.findViewById(R.id.cb_login_xieyi)).setChecked(true);
            form.findViewById(R.id.iv_register).performClick();
            tabs(follow(register));

            System.out.println("== the app starts again, with the saved session");
            tabs(follow(show(Robolectric.buildActivity(LauncherActivity.class).setup().get())));
        } finally {
            server.stop();
        }
    }

    /**
     * The main screen's speed, buy and mine tabs.
     */
    private void tabs(Activity main) throws Exception {
        ViewGroup bar = main.findViewById(R.id.nbv_view);
        for (int i = 1; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).performClick();
            show(main);
        }
        bar.getChildAt(0).performClick();
    }

    /**
     * Waits for the activity that from starts, and starts it.
     */
    private Activity follow(Activity from) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            throw new IllegalStateException(from.getClass().getSimpleName() + " started nothing");
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return show(Robolectric.buildActivity(type, next).setup().get());
    }

    private Activity show(Activity activity) throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("== " + file + ":" + texts);
        return activity;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

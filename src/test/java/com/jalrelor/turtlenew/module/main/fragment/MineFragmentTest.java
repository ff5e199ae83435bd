package com.jalrelor.turtlenew.module.main.fragment;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.TestBackend;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.api.PayApi;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.entity.PayOrderBean;
import com.jalrelor.turtlenew.module.general.activity.ProfileCommonActivity;
import com.jalrelor.turtlenew.module.general.activity.QrGetActivity;
import com.jalrelor.turtlenew.navigation.Screen;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.proxy.turtle.ShadowSocketDescriptor;
import com.proxy.turtle.ShadowVpnBuilder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowVpnBuilder.class, ShadowSocketDescriptor.class})
public class MineFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop();
    }

    @Test
    public void theVipLineFollowsTheUserInfo() {
        TestBackend.signIn();
        // A one-element array lets the anonymous callback hand the order id back to the test.
        String[] order = {null};
        PayApi.createOrder(UserSession.getInstance().getUsername(), "month", "alipay_jump", "", new BaseResultCallback<ApiResponse<PayOrderBean>>() {
            @Override
            public void onSuccess(ApiResponse<PayOrderBean> response) {
                order[0] = response.data.getOrderId();
            }
        }, this);
        TestBackend.idleUntil(() -> order[0] != null);
        // The order is paid before the main screen starts, so the user info it loads already
        // carries a VIP end.
        TestBackend.backend().markPaid(order[0]);

        FragmentActivity main = TestBackend.startMain();
        TextView vipLine = TestBackend.awaitFragment(main, MineFragment.class).mTvVipTime;
        // Only the prefix is checked, because the date that follows depends on when the order was
        // paid.
        TestBackend.idleUntil(() -> vipLine.getText().toString().startsWith("会员到期："));
    }

    @Test
    public void theUseRecordsListTheConnectedLine() throws Exception {
        // A null prepare result means no consent screen is needed, so start connects at once.
        ShadowVpnService.setPrepareResult(null);
        FragmentActivity main = TestBackend.openMain();
        TextView start = main.findViewById(R.id.tv_speed_start);
        start.performClick();
        TestBackend.idleUntil(() -> "停止".contentEquals(start.getText()));
        String line = ((TextView) main.findViewById(R.id.tv_sel_line)).getText().toString();

        ProfileCommonActivity records = Robolectric.buildActivity(ProfileCommonActivity.class,
                ProfileCommonActivity.createIntent(main, Screen.USE_RECORD)).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_record);
        // The adapter is null until the records load. Exactly one record is expected: the
        // connection just made.
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The row is bound by hand instead of laid out, so its name can be read without a layout
        // pass.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(line, ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_list).getVisibility());
    }

    @Test
    public void theBackgroundSettingsOfAPhoneWithoutThemOpenNothing() {
        // With this brand and manufacturer, tapping the background setting must start no activity
        // at all.
        ShadowBuild.setBrand("meizu");
        ShadowBuild.setManufacturer("Meizu");
        Activity page = Robolectric.buildActivity(ProfileCommonActivity.class,
                ProfileCommonActivity.createIntent(RuntimeEnvironment.getApplication(), Screen.PERMISSION)).setup().get();
        page.findViewById(R.id.tv_permission_background).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aScannedQrPictureLogsItsCodeIn() throws Exception {
        TestBackend.signIn();
        // nanoTime makes the login code new on every run.
        String text = System.getProperty("turtle.api") + "/api/account/login_qrcode?qrcode=PC" + System.nanoTime();
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // Copies the QR matrix into the picture: set bits black, all others white.
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File picture = File.createTempFile("login", ".png");
        picture.deleteOnExit();
        ImageIO.write(image, "png", picture);
        // The property is set before the scanner is built and cleared once it finishes, so later
        // tests don't pick up this picture.
        System.setProperty("bgaqrcode.camera.image", picture.getPath());

        Activity scanner = Robolectric.buildActivity(QrGetActivity.class).setup().get();
        TestBackend.idleUntil(scanner::isFinishing);
        System.clearProperty("bgaqrcode.camera.image");
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
    }
}

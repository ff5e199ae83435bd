package com.jalrelor.turtlenew.module.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.TestBackend;
import com.jalrelor.turtlenew.api.PayApi;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.entity.WebEntity;
import com.jalrelor.turtlenew.module.coupon.fragment.CouponListTitleFragment;
import com.jalrelor.turtlenew.module.general.activity.ProfileCommonActivity;
import com.jalrelor.turtlenew.module.pay.dialog.GiftPackageFileFragment;
import com.jalrelor.turtlenew.module.pay.dialog.PayCancelDialog;
import com.jalrelor.turtlenew.module.pay.fragment.PaySuccessDialogFragment;
import com.jalrelor.turtlenew.module.user.adapter.PayRecordAdapter;
import com.jalrelor.turtlenew.module.user.fragment.PayRecordFragment;
import com.jalrelor.turtlenew.module.web.WxWebViewActivity;
import com.jalrelor.turtlenew.navigation.Screen;
import com.jalrelor.turtlenew.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyFragmentTest {

    /**
     * Filled by onSubscriberException only while the test is registered on the default EventBus. A
     * subscriber that throws during onResp ends up here rather than failing the call.
     */
    private final List<Throwable> subscriberErrors = new ArrayList<>();

    /**
     * One backend serves the whole class, so its settings and orders carry from test to test. A
     * test that changes a setting sets it back.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop();
    }

    @Subscribe
    public void onSubscriberException(SubscriberExceptionEvent event) {
        subscriberErrors.add(event.throwable);
    }

    /**
     * Lays the list out and taps its first row's view id (0: the row).
     */
    private static void tapFirstRow(RecyclerView list, int id) {
        // Rows exist only once the adapter has items. The 100 ms idle lets posted updates run
        // before layout.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Robolectric does no layout pass of its own. Without this measure and layout at
        // 1080x1920, getChildAt(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /**
     * Pays the buy tab's package by Google Play, then opens the purchase records and marks that
     * order paid, as the payment service would; returns the records' list.
     */
    private static RecyclerView orderByGooglePlayAndMarkPaid(Activity main, BuyFragment buy) {
        buy.mRlGooglePay.performClick();
        // Lets the payment method choice take effect before the pay button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        buy.mTvToPay.performClick();
        ProfileCommonActivity records = Robolectric.buildActivity(ProfileCommonActivity.class,
                ProfileCommonActivity.createIntent(main, Screen.BUY_RECORD)).setup().get();
        RecyclerView list = TestBackend.awaitFragment(records, PayRecordFragment.class).getView().findViewById(R.id.rv_record);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Row 0 is taken to be the order just placed.
        TestBackend.backend().markPaid(((PayRecordAdapter) list.getAdapter()).getItem(0).getOrderSn());
        return list;
    }

    @Test
    public void aCouponPickedFromTheBuyTabCarriesItsPriceAndKeepsTheMainScreen() {
        Activity main = TestBackend.openMain();
        // A redeem code worth 7 gives the user a coupon. With it the 2500 package should show 2500
        // - 7 = 2493.
        PayApi.setExchange(TestBackend.backend().newRedeemCode(7), new BaseResultCallback<Object>() {
        }, this);
        BuyFragment buy = TestBackend.awaitFragment((FragmentActivity) main, BuyFragment.class);
        TestBackend.idleUntil(() -> buy.mPayBean != null);
        assertEquals("2500", buy.mTvMoney.getText().toString());

        buy.mRlCoupon.performClick();
        CouponListTitleFragment picker = TestBackend.awaitFragment((FragmentActivity) main, CouponListTitleFragment.class);
        tapFirstRow(picker.getView().findViewById(R.id.rv_record), 0);
        TestBackend.idleUntil(() -> !picker.isAdded());

        // Picking a coupon must close only the picker, not the main screen or the buy tab.
        assertTrue(!main.isFinishing() && buy.isAdded());
        assertEquals("2493", buy.mTvMoney.getText().toString());
        assertEquals("-¥7", buy.mTvCouponNum.getText().toString());

        // Paying the order uses the coupon up.
        orderByGooglePlayAndMarkPaid(main, buy);
        // A new main screen loads coupons again from the backend, and the paid order's coupon is
        // no longer offered.
        BuyFragment again = TestBackend.awaitFragment(TestBackend.startMain(), BuyFragment.class);
        TestBackend.idleUntil(() -> again.mPayBean != null);
        assertEquals("暂无可用", again.mTvCouponNum.getText().toString());
    }

    @Test
    public void theCouponRowWaitsForThePackages() {
        Activity main = TestBackend.openMain();
        BuyFragment buy;
        // The server answers once the lock is let go, so the tap comes before the packages.
        synchronized (TestBackend.backend()) {
            ProfileCommonActivity page = Robolectric.buildActivity(ProfileCommonActivity.class,
                    ProfileCommonActivity.createIntent(main, Screen.PAY_PACKAGE)).setup().get();
            buy = TestBackend.awaitFragment(page, BuyFragment.class);
            buy.mRlCoupon.performClick();
        }
        // The tap came while the packages were still pending. Once they arrive, the price must
        // still show in full.
        TestBackend.idleUntil(() -> buy.mPayBean != null);
        assertEquals("2500", buy.mTvMoney.getText().toString());
    }

    @Test
    public void aWechatResultReachesTheLiveManagerOnly() {
        Activity main = TestBackend.openMain();
        TestBackend.awaitFragment((FragmentActivity) main, BuyFragment.class);
        // The purchase records make a second manager, released when they close.
        ActivityController<ProfileCommonActivity> records = Robolectric.buildActivity(ProfileCommonActivity.class,
                ProfileCommonActivity.createIntent(main, Screen.BUY_RECORD)).setup();
        TestBackend.awaitFragment(records.get(), PayRecordFragment.class);
        // Destroying the records screen releases its manager, so only the main screen's manager is
        // left for the result.
        records.pause().stop().destroy();

        EventBus.getDefault().register(this);
        PayResp cancelled = new PayResp();
        // -2 is the WeChat SDK's user-cancel code.
        cancelled.errCode = -2;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);
        EventBus.getDefault().unregister(this);
        // Comparing with an empty list puts any subscriber error into the failure message.
        assertEquals(new ArrayList<Throwable>(), subscriberErrors);
        TestBackend.awaitFragment((FragmentActivity) main, PayCancelDialog.class);
    }

    @Test
    public void aPaidGooglePlayOrderIsConfirmedWhenPaidAgainFromTheRecords() {
        Activity main = TestBackend.openMain();
        BuyFragment buy = TestBackend.awaitFragment((FragmentActivity) main, BuyFragment.class);
        TestBackend.idleUntil(() -> buy.mPayBean != null);
        RecyclerView list = orderByGooglePlayAndMarkPaid(main, buy);
        // The billing client now answers that the purchase is already owned. It is reset in
        // finally so later tests see it unpurchased.
        BillingClient.setAnswerPurchased(true);
        try {
            tapFirstRow(list, R.id.tv_pay);
            TestBackend.idleUntil(() -> "购买完成".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } finally {
            BillingClient.setAnswerPurchased(false);
        }
    }

    @Test
    public void aPaidOrderShowsTheSuccessDialogAndTheGiftPack() {
        // H5 mode sends WeChat payment through a web page. It is set back to wechat_app at the
        // end.
        TestBackend.backend().setSetting("wechatPayType", "wechat_h5");
        Activity main = TestBackend.openMain();
        BuyFragment buy = TestBackend.awaitFragment((FragmentActivity) main, BuyFragment.class);
        TestBackend.idleUntil(() -> buy.mPayBean != null);
        buy.mRlWeichat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        buy.mTvToPay.performClick();
        // The first attempt ends cancelled, which leaves an unpaid order in the records.
        TestBackend.idleUntil(() -> "支付已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // 去支付 on the unpaid order opens WeChat's H5 page.
        ProfileCommonActivity records = Robolectric.buildActivity(ProfileCommonActivity.class,
                ProfileCommonActivity.createIntent(main, Screen.BUY_RECORD)).setup().get();
        PayRecordFragment fragment = TestBackend.awaitFragment(records, PayRecordFragment.class);
        tapFirstRow(fragment.getView().findViewById(R.id.rv_record), R.id.tv_pay);
        TestBackend.idleUntil(() -> shadowOf(records).peekNextStartedActivity() != null);
        Intent page = shadowOf(records).getNextStartedActivity();
        WxWebViewActivity wechat = Robolectric.buildActivity(WxWebViewActivity.class, page).setup().get();

        // The order is marked paid before leaving the page, so the check made on leaving finds it
        // paid.
        TestBackend.backend().markPaid(((WebEntity) page.getSerializableExtra("pay_info")).getOrderId());
        wechat.findViewById(R.id.iv_left).performClick();
        PaySuccessDialogFragment success = TestBackend.awaitFragment(wechat, PaySuccessDialogFragment.class);
        assertNotNull(TestBackend.awaitFragment((FragmentActivity) main, GiftPackageFileFragment.class));
        success.getDialog().findViewById(R.id.tv_pay_ok).performClick();
        // Confirming the success dialog also finishes the WeChat page.
        assertTrue(wechat.isFinishing());
        TestBackend.backend().setSetting("wechatPayType", "wechat_app");
    }
}

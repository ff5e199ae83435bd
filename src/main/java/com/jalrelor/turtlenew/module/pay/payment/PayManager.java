/*
 * Drives a payment from order creation to a result reported through PayResultListener, across
 * Alipay, WeChat app, WeChat H5 and Google Play billing. startPay or startPayWithParams stores
 * payType, sn and price, then asks the server to create the order with payCallback.
 * PayTypeCallback saves orderId and calls back into startAlipay, requestWxSign or payByPackage
 * according to payType. WeChat app results arrive as a PayEvent on EventBus, Alipay results
 * through resultHandler, and Google purchases through BillingListener, which reports the purchase
 * to the server once it is consumed. The constructors register with EventBus, so release must be
 * called to unregister, cancel "pay" requests and drop the listener and activity.
 */
package com.jalrelor.turtlenew.module.pay.payment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.OkGo;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.api.PayApi;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.entity.PayBean;
import com.jalrelor.turtlenew.entity.PayEvent;
import com.jalrelor.turtlenew.entity.PayOrderBean;
import com.jalrelor.turtlenew.entity.PayRecordBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * 支付管理类
 * <p>
 * 支付宝、微信、Google支付对应功能流程封装
 */
public class PayManager extends BasePayManager {

    public final static String WECHAT_APP_TYPE = "wechat_app";

    /**
     * google支付
     */
    public static final String GOOGLE_PAY_TYPE = "google_pay";

    public static final String ALIPAY_JUMP_TYPE = "alipay_jump";

    public static final String WECHAT_H5_TYPE = "wechat_h5";
    /**
     * Message what-code shared by AlipayTask, which sends it, and AlipayResultHandler, which
     * accepts only this code.
     */
    static final int MSG_ALIPAY_RESULT = 1;
    /**
     * Read by PayTypeCallback after the server replies to choose the payment channel, so it must
     * be set before the order request is sent.
     */
    String payType;
    /**
     * Cleared when an order request starts; PayTypeCallback sets it back to true on failure or
     * after sending a WeChat sign request.
     */
    boolean canPay = true;
    @SuppressLint("HandlerLeak")
    Handler resultHandler = new AlipayResultHandler(this);
    /**
     * Null until set by the two-argument constructor or setListener, and null again after release;
     * wxPayResult checks it before use.
     */
    PayResultListener listener;
    private String sn;
    private String price;
    private IWXAPI wxApi;
    private PayHelper payHelper;
    /**
     * Last Google purchase seen by BillingListener, sent to the server once consumption finishes.
     */
    private Purchase purchase;
    FragmentActivity activity;
    /**
     * Server order id, set by PayTypeCallback or SignOrderCallback and later passed to the
     * listener and to the Google confirmation call.
     */
    String orderId;

    /**
     * One callback instance shared by startPay, startPayWithParams and resumePay, so all three
     * dispatch through the same payType logic.
     */
    private BaseResultCallback payCallback = new PayTypeCallback(this);

    public PayManager(FragmentActivity activity) {
        // Pairs with the unregister call in release; without that call the bus keeps a reference
        // to this manager.
        EventBus.getDefault().register(this);
        this.activity = activity;
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public PayManager(FragmentActivity activity, PayResultListener listener) {
        EventBus.getDefault().register(this);
        this.activity = activity;
        this.listener = listener;
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void setListener(PayResultListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before payByPackage or launchPay, because payHelper stays null until this method
     * sets it. It applies PayHelper's static settings first, then initialises and connects the
     * shared instance.
     */
    public void initBilling(String[] skus) {
        PayHelper.setLogEnabled(true);
        PayHelper.setAutoConsume(true);
        PayHelper.setSkus(skus, null);
        payHelper =
                PayHelper.getInstance()
                        .init(activity, new BillingListener())
                        .connect(activity
                        );

    }

    /**
     * Order requests carry the tag "pay", so release can cancel them; the coupon becomes an empty
     * string when the bean has no coupon.
     */
    public void startPay(PayBean bean, String payType) {
        canPay = true;
        if (canPay) {
            canPay = false;
            final String coupon = ObjectUtils.isNotEmpty(bean.getCouponBean())
                    ? bean.getCouponBean().getSn() : "";
            this.payType = payType;
            sn = bean.getSn();
            price = bean.getPayPrice();

            PayApi.createOrder(UserSession.getInstance().getUsername(),
                    bean.getSn(), payType, coupon, payCallback, "pay");
        }
    }

    /**
     * Bypasses payType and payCallback: SignOrderCallback receives sn as the sku and launches the
     * purchase itself, so initBilling must already have run.
     */
    public void startGooglePay(String sn, String couponSn) {
        String coupon = ObjectUtils.isNotEmpty(couponSn) ? couponSn : "";
        PayApi.createOrder(UserSession.getInstance().getUsername(),
                sn, GOOGLE_PAY_TYPE, coupon, new SignOrderCallback(this, sn), "pay");
    }

    /**
     * Same flow as startPay, with the order fields passed in directly instead of read from a
     * PayBean.
     */
    public void startPayWithParams(String sn, String price, String couponSn, String payType) {
        canPay = true;
        if (canPay) {
            canPay = false;
            final String coupon = ObjectUtils.isNotEmpty(couponSn) ? couponSn : "";
            this.payType = payType;
            this.sn = sn;
            this.price = price;

            PayApi.createOrder(UserSession.getInstance().getUsername(),
                    sn, payType, coupon, payCallback, "pay");
        }
    }

    /**
     * Fetches an existing order instead of creating one; the reply still goes through payCallback,
     * which dispatches on the payType restored here. For Google, billing is first set up with the
     * package sn as its only sku, so that payByPackage can buy it.
     */
    public void resumePay(PayRecordBean bean) {
        payType = bean.getPayType();
        sn = bean.getPakSn();
        if (GOOGLE_PAY_TYPE.equals(payType)) {
            initBilling(new String[]{sn});
        }
        PayApi.getOrder(bean.getOrderSn(), payCallback, "pay");
    }

    final void payByPackage() {

        payHelper.purchase(activity, sn);

    }

    void launchPay(String sku) {
        payHelper.purchase(activity, sku);
    }

    /**
     * google支付成功后通知后台
     */
    private void confirmGooglePurchase(Purchase purchase) {
        // The Google confirmation shares WxPayCallback, whose success path shows a toast, posts a
        // WxPayEvent and calls onPaySuccess.
        PayApi.notifyGooglePay(orderId, purchase, new WxPayCallback(this), "pay");

    }

    void sendWxPayRequest(PayOrderBean bean) {

        // A reply without data sends nothing and leaves the listener uncalled.
        if (bean == null) return;

        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = String.valueOf(bean.getTimestamp());
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();
        wxApi.sendReq(req);
    }

    final void requestWxSign(String orderId) {
        // Tagged "wechat_sign" rather than "pay", so cancelTag("pay") in release does not cover
        // this request.
        PayApi.getWechatSign(orderId, new WechatSignCallback(this), "wechat_sign");
    }

    /**
     * 开启支付宝支付
     */
    final void startAlipay(String payInfo) {
        // pay blocks until the SDK returns, so it runs on a new thread, and the result comes back
        // through resultHandler.
        AlipayTask alipayTask = new AlipayTask(this, payInfo);
        //线程开始
        new Thread(alipayTask).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(PayEvent event) {
        // A manager whose listener has detached itself hears no more results.
        if (listener == null) {
            return;
        }
        // "0".equals tolerates a null type; any other value, null included, reports failure.
        if ("0".equals(event.getType())) {
            //支付成功
            listener.onPaySuccess(orderId);
        } else {
            listener.onPayFailed();
        }
    }

    /**
     * 支付流程完成时释放资源
     */
    @Override
    public void release() {
        // Cancels the createOrder, getOrder and notifyGooglePay requests, which all use this tag.
        OkGo.getInstance().cancelTag("pay");
        EventBus.getDefault().unregister(this);
        listener = null;
        activity = null;
    }

    /**
     * Remembers the purchase from confirm or restore so that onConsumed can report it, since
     * onConsumed itself receives only a string.
     */
    private class BillingListener extends PurchaseListener {
        @Override
        public boolean onPurchaseConfirm(@NonNull Purchase purchase, boolean canceled) {
            PayManager.this.purchase = purchase;
            return super.onPurchaseConfirm(purchase, canceled);
        }

        @Override
        public boolean onPurchaseRestore(@NonNull String type, @NonNull Purchase purchase, boolean canceled) {
            PayManager.this.purchase = purchase;
            // Returns true where the base class returns false.
            return true;
        }

        /**
         * google支付完成时回调
         *
         * @param purchase  商品流水号
         * @param canceled  取消状态
         */
        @Override
        public void onConsumed(@NonNull String purchase, boolean canceled) {
            super.onConsumed(purchase, canceled);
            // Sends the stored Purchase, not the string passed to this method, together with the
            // current orderId.
            confirmGooglePurchase(PayManager.this.purchase);
        }
    }

}

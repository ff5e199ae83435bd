package com.jalrelor.turtlenew.api;

import com.android.billingclient.api.Purchase;
import com.jalrelor.turtlenew.callback.BaseResultCallback;

/**
 * Packages, orders and their payment, coupons and gift packs.
 */
public class PayApi {

    public static void getPakList(String type, BaseResultCallback<?> callback, Object tag) {
        ApiClient.post("/api/pay/packages", callback, tag, "type", type);
    }

    public static void createOrder(String username, String packSn, String payType, String couponSn, BaseResultCallback<?> callback, Object tag) {
        // couponSn may be null; an order without a coupon then sends no couponSn field at all.
        ApiClient.post("/api/pay/create_order", callback, tag, "username", username, "packSn", packSn, "payType", payType, "couponSn", couponSn);
    }

    public static void createAppPayOrder(String username, String packSn, String payType, String couponSn, BaseResultCallback<?> callback, Object tag) {
        // The same fields as createOrder, sent to another path.
        ApiClient.post("/api/pay/create_app_order", callback, tag, "username", username, "packSn", packSn, "payType", payType, "couponSn", couponSn);
    }

    public static void getOrder(String orderSn, BaseResultCallback<?> callback, Object tag) {
        ApiClient.post("/api/pay/order", callback, tag, "orderSn", orderSn);
    }

    public static void checkOrder(String orderSn, BaseResultCallback<?> callback, Object tag) {
        ApiClient.post("/api/pay/check_order", callback, tag, "orderSn", orderSn);
    }

    public static void getWechatSign(String orderId, BaseResultCallback<?> callback, Object tag) {
        // The order id is sent under the name orderSn, as in getOrder.
        ApiClient.post("/api/pay/wechat_sign", callback, tag, "orderSn", orderId);
    }

    public static void notifyGooglePay(String orderId, Purchase purchase, BaseResultCallback<?> callback, Object tag) {
        // purchase must not be null; its original JSON and signature go to the server as Google
        // Play Billing gave them.
        ApiClient.post("/api/pay/google_notify", callback, tag, "orderSn", orderId, "purchase", purchase.getOriginalJson(), "signature", purchase.getSignature());
    }

    public static void setExchange(String code, BaseResultCallback<?> callback, Object tag) {
        ApiClient.post("/api/pay/exchange", callback, tag, "code", code);
    }

    public static void getCouponList(String packSn, int page, BaseResultCallback<?> callback, Object tag) {
        ApiClient.post("/api/pay/coupons", callback, tag, "packSn", packSn, "page", String.valueOf(page));
    }

    public static void getParcelList(int page, BaseResultCallback<?> callback, Object tag) {
        ApiClient.post("/api/pay/parcels", callback, tag, "page", String.valueOf(page));
    }

    public static void getPayRecord(int page, BaseResultCallback<?> callback, Object tag) {
        ApiClient.post("/api/pay/records", callback, tag, "page", String.valueOf(page));
    }

    public static void getPayParcel(String orderId, BaseResultCallback<?> callback, Object tag) {
        // Here too the order id goes under the name orderSn.
        ApiClient.post("/api/pay/parcel", callback, tag, "orderSn", orderId);
    }
}

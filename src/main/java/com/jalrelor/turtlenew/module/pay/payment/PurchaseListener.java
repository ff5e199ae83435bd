/*
 * Base callback for PayHelper billing events. Every method is empty or returns a fixed value, so
 * subclasses override only the events they need, as BillingListener in PayManager does.
 */
package com.jalrelor.turtlenew.module.pay.payment;

import android.support.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * 购买功能接口回调，如果特定结果无需处理，保留方法空实现即可
 */

public class PurchaseListener {

    public String token = null;

    public void onResult(@NonNull PayHelper.BillingResult result, int responseCode, boolean canceled) { }

    public void onResponse(@NonNull PayHelper.BillingResult result, boolean canceled) { }

    public void onPurchasesUpdated(@NonNull String skuType, @NonNull List<SkuDetails> purchases, boolean canceled) { }

    public void onConsumed(@NonNull String token, boolean canceled) { }

    /**
     * Defaults to true; BillingListener stores the purchase, then returns this default by calling
     * super.
     */
    public boolean onPurchaseConfirm(@NonNull Purchase purchase, boolean canceled) {
        return true;
    }

    /**
     * Defaults to false; BillingListener overrides this to store the purchase and return true.
     */
    public boolean onPurchaseRestore(@NonNull String type, @NonNull Purchase purchase, boolean canceled) {
        return false;
    }

    public void onConnected(boolean canceled) {
    }

    public void onDisconnected(boolean canceled) {
    }

    public void onCancel() {
    }
}

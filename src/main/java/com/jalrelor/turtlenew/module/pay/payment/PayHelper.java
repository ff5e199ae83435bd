package com.jalrelor.turtlenew.module.pay.payment;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

/**
 * Google Play purchases of the packages' products: connects to Google Play Billing, buys a
 * product, and tells the PurchaseListener how it went. A confirmed purchase is consumed when
 * auto-consume is on, so the product can be bought again.
 */
public class PayHelper {

    /**
     * The billing step that a result belongs to.
     */
    public enum BillingResult {
        CONNECT,
        PURCHASE,
        CONSUME
    }

    /**
     * The instance is created on first use and shared. Each init replaces the client and listener
     * of earlier users.
     */
    private static PayHelper instance;
    private static boolean logEnabled;
    /**
     * These static settings apply to every purchase handled after they are set.
     */
    private static boolean autoConsume;
    /**
     * The products on sale, in-app and subscriptions.
     */
    static String[] inAppSkus = {};
    static String[] subsSkus = {};

    private BillingClient billingClient;
    private PurchaseListener listener;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setAutoConsume(boolean consume) {
        autoConsume = consume;
    }

    public static void setSkus(String[] inApp, String[] subs) {
        // A null array is stored as empty, so the sku arrays are never null.
        inAppSkus = inApp == null ? new String[0] : inApp;
        subsSkus = subs == null ? new String[0] : subs;
    }

    public static PayHelper getInstance() {
        if (instance == null) {
            instance = new PayHelper();
        }
        return instance;
    }

    /**
     * init must run before connect or purchase, because billingClient is null until then.
     */
    public PayHelper init(Activity activity, PurchaseListener listener) {
        this.listener = listener;
        billingClient = BillingClient.newBuilder(activity).setListener(this::onPurchasesUpdated).build();
        return this;
    }

    public PayHelper connect(Activity activity) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // Every setup code is reported to onResult. Only OK also calls onConnected.
                listener.onResult(BillingResult.CONNECT, responseCode, false);
                if (responseCode == BillingClient.BillingResponse.OK) {
                    listener.onConnected(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                listener.onDisconnected(false);
            }
        });
        return this;
    }

    public void purchase(Activity activity, String sku) {
        billingClient.launchBillingFlow(activity, sku);
    }

    private void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (logEnabled) {
            LogUtils.d("Google Play purchase: " + responseCode);
        }
        // The code is reported before the check, so onResult sees failures too.
        listener.onResult(BillingResult.PURCHASE, responseCode, false);
        // Any non-OK code, and a null list even with OK, counts as a cancel.
        if (responseCode != BillingClient.BillingResponse.OK || purchases == null) {
            listener.onCancel();
            return;
        }
        for (Purchase purchase : purchases) {
            // onPurchaseConfirm runs for every purchase, because it is evaluated before
            // autoConsume. A purchase is consumed only when the listener returns true and
            // autoConsume is on.
            if (listener.onPurchaseConfirm(purchase, false) && autoConsume) {
                // Consuming is asynchronous. The result arrives later in this callback.
                billingClient.consumeAsync(purchase.getPurchaseToken(), (code, token) -> {
                    listener.onResult(BillingResult.CONSUME, code, false);
                    if (code == BillingClient.BillingResponse.OK) {
                        listener.onConsumed(token, false);
                    }
                });
            }
        }
    }
}

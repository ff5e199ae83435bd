// Stand-in for Google Play Billing (com.android.billingclient), a billing service that is not
// rebuilt here: it connects, and every purchase ends cancelled by the user, so nothing is paid,
// unless a test's own call has set it to answer purchased.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BillingClient {

    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private static boolean answerPurchased;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Always reports OK and never a disconnection, unlike Play Billing.
        main.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    /**
     * For tests only: later purchases answer bought instead of cancelled.
     */
    public static void setAnswerPurchased(boolean purchased) {
        answerPurchased = purchased;
    }

    /**
     * Takes a sku string; Play Billing takes BillingFlowParams.
     */
    public int launchBillingFlow(Activity activity, String sku) {
        if (answerPurchased) {
            // Unsigned: the signature is empty and the JSON holds only productId and
            // purchaseToken.
            Purchase purchase = new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + System.nanoTime() + "\"}", "");
            main.post(() -> listener.onPurchasesUpdated(BillingResponse.OK, java.util.Collections.singletonList(purchase)));
            return BillingResponse.OK;
        }
        main.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        main.post(() -> consumeListener.onConsumeResponse(BillingResponse.OK, purchaseToken));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}

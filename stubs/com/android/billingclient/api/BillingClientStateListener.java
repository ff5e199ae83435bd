// Stand-in for Google Play Billing (com.android.billingclient), which is not served.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}

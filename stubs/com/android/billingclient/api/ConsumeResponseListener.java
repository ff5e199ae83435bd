// Stand-in for Google Play Billing (com.android.billingclient), which is not served.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}

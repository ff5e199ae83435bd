// Stand-in for Google Play Billing's Purchase (com.android.billingclient), which is not served:
// a purchase as Google Play signs it. The billing stand-in makes one only when a test asks.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        try {
            return new JSONObject(originalJson).optString("purchaseToken");
        } catch (JSONException e) {
            // Bad JSON gives ""; Play Billing's constructor throws instead.
            return "";
        }
    }
}

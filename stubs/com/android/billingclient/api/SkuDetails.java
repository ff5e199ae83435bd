// Stand-in for Google Play Billing (com.android.billingclient), which is not served: a product as
// Google Play describes it.
package com.android.billingclient.api;

/**
 * Holds no fields, unlike Play Billing's.
 */
public class SkuDetails {
}

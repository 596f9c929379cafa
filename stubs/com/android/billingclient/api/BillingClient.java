// Stand-in for Google Play Billing: unpaid unless a test adds purchases.
package com.android.billingclient.api;

public class BillingClient {
    public final java.util.List<String> purchases = new java.util.ArrayList<>();
    public boolean connected = true;

    public void endConnection() {
        connected = false;
    }
}

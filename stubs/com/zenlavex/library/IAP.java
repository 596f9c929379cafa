// Stand-in for the maker's in-app purchases.
package com.zenlavex.library;

import com.android.billingclient.api.BillingClient;
import java.util.List;

public class IAP {
    public static BillingClient mBillingClient;
    public static List<String> ownedItems;

    public static void init(android.app.Activity activity) {
        mBillingClient = new BillingClient();
    }

    public static void refreshInventory() {
        ownedItems = List.copyOf(mBillingClient.purchases);
    }
}

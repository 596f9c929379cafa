// Stand-in for the maker's offline ads.
package com.zenlavex.library;

public class OfflineAdsActivity {
    public static void initTimer(android.app.Activity activity, int seconds) {}
}

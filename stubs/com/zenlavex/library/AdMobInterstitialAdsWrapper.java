// Stand-in for the maker's interstitial ads: shows none.
package com.zenlavex.library;

public class AdMobInterstitialAdsWrapper {
    public static void init(android.app.Activity activity, String adUnitId, int imageRes, String appPackage, boolean arg) {}
}

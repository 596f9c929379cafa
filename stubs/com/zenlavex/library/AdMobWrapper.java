// Stand-in for the maker's ads: never opens one.
package com.zenlavex.library;

import android.app.Activity;

public class AdMobWrapper {
    public static void initWithAppID(Activity activity, String appId) {}
    public static void onStart(Activity activity) {}
    public static void onResume(Activity activity) {}
    public static void onPause(Activity activity) {}
    public static void onStop(Activity activity) {}
    public static void onDestroy(Activity activity) {}
    public static boolean onBackPressed() { return false; }
}

/*
 * Main game activity: on launch it sets up the window, notifications, Firebase, offline and AdMob
 * ads and in-app billing, then forwards each lifecycle event to AdMobWrapper. The activity field
 * marks that full setup ran, so onDestroy tears down billing and the broadcast receiver only in
 * that case. A purchases-updated broadcast triggers an inventory refresh. A nested Firebase
 * messaging service turns incoming notification payloads into local notifications that open the
 * app's launcher activity.
 */
package com.zenlavex.marbelmemorygames;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.zenlavex.library.AdMobBannerWrapper;
import com.zenlavex.library.AdMobInterstitialAdsWrapper;
import com.zenlavex.library.AdMobWrapper;
import com.zenlavex.library.FirebaseWrapper;
import com.zenlavex.library.IAP;
import com.zenlavex.library.OfflineAdsActivity;
import com.zenlavex.wrapper.CreativeWrapper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set only after the task-root check passes, so a null value tells onDestroy that billing and
     * the receiver were never set up.
     */
    Activity activity;

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-reads owned purchases whenever the purchases-updated broadcast arrives, so IAP's
            // inventory reflects purchases made outside the game flow.
            IAP.refreshInventory();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);

        // A second instance that is not the root of its task skips all setup and leaves activity
        // null.
        if (!isTaskRoot()) {
            return;
        }

        // The cutout mode exists from API 28, so older devices keep the default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        activity = this;

        // keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // creative wrapper
        CreativeWrapper.initWrapper(this, getResources().getString(R.string.app_name), BuildConfig.VERSION_NAME, getPackageName(), "Acme+Apps");
        CreativeWrapper.setAppIcon(R.mipmap.ic_launcher);
        CreativeWrapper.setChannelId(getResources().getString(R.string.app_name) + " Notification");

        // firebase wrapper
        FirebaseWrapper.init(this);

        // admob wrapper
        int bannerRes = getResources().getString(R.string.screen_type).equals("phone") ? R.drawable.banner50 : R.drawable.banner90;

        // offline ads
        OfflineAdsActivity.initTimer(this, 300);

        // init admob ads
        AdMobWrapper.initWithAppID(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // banner ads
        AdMobBannerWrapper.init(
                this,
                R.string.screen_type,
                "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID",
                bannerRes,
                "com.zenlavex.marbellogicadventures",
                Gravity.BOTTOM,
                true,
                false);

        // fullscreen ads
        AdMobInterstitialAdsWrapper.init(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_UNIT_ID",
                R.drawable.android_free_download595,
                "com.zenlavex.marbellogicadventures",
                true);

        // IAP
        IAP.init(this);

        // Registered after IAP.init, so a broadcast arriving here calls refreshInventory only
        // after IAP was initialised.
        registerReceiver(broadcastReceiver, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lifecycle forwarding runs for every instance, including those that skipped setup in
        // onCreate.
        AdMobWrapper.onStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobWrapper.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdMobWrapper.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AdMobWrapper.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdMobWrapper.onDestroy(this);
        // Matches onCreate: without the full setup there is no receiver to unregister and no
        // billing connection to end.
        if (activity == null) {
            return;
        }

        IAP.mBillingClient.endConnection();

        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onBackPressed() {
        // A true result means the ad layer consumed the back press, so the activity is not closed.
        if (AdMobWrapper.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    public static class FirebaseNotificationReceiver extends FirebaseMessagingService {
        @Override
        public void onMessageReceived(RemoteMessage message) {
            // Only messages carrying a notification payload are shown; data-only messages are
            // ignored.
            if (message.getNotification() != null) {
                Map<String, String> dataMap = message.getData();
                if (dataMap != null) {
                    // Each data key and value is stored as a notification extra before the
                    // notification is built.
                    for (String key : dataMap.keySet()) {
                        CreativeWrapper.addNotificationExtra(key, dataMap.get(key));
                    }
                }

                // Resolves the launcher activity's class name so tapping the notification opens
                // the app at its entry point.
                String activityName = getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent().getClassName();
                CreativeWrapper.createNotification(this, activityName, "ic_launcher", message.getNotification().getTitle(), message.getNotification().getBody());
            }
        }
    } // end of FirebaseNotificationReceiver
}

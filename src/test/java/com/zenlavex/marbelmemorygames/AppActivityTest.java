/*
 * Robolectric tests drive AppActivity through its lifecycle and check what it sets up: screen
 * flags, a banner picked by screen width, a notification channel and a billing-update receiver.
 * Each test gets its own resumed activity from the controller field. The stubbed ad, IAP and
 * notification classes let the tests read back what the activity did, such as the banner's
 * resource id or the billing client's connection flag. Push tests start the nested messaging
 * service with an Intent whose extras become the message.
 */
package com.zenlavex.marbelmemorygames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.ImageView;
import com.zenlavex.library.IAP;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    Intent purchasesUpdated = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    /**
     * setup() runs create, start and resume before any test body, and JUnit builds a new test
     * instance per test, so no test shares an activity.
     */
    org.robolectric.android.controller.ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();

    /**
     * Reads the resource id behind the drawable of the content frame's first child, which the
     * banner stub fills with an ImageView.
     */
    int bannerImage() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        return shadowOf(((ImageView) content.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startSetsUpScreenBannerChannelAndReceiver() {
        var window = controller.get().getWindow().getAttributes();
        assertNotEquals(0, window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, window.layoutInDisplayCutoutMode);
        assertEquals(R.drawable.banner50, bannerImage());
        assertNotNull(notifications.getNotificationChannel("Memory Games Notification"));
        assertTrue(shadowOf(app).hasReceiverForIntent(purchasesUpdated));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletShowsWideBanner() {
        assertEquals(R.drawable.banner90, bannerImage());
    }

    @Test
    public void purchasesUpdatedReloadsInventory() {
        IAP.mBillingClient.purchases.add("remove_ads");
        app.sendBroadcast(purchasesUpdated);
        // The broadcast is delivered on the main looper, so it must be idled before ownedItems,
        // copied by refreshInventory from the stub's purchases, is checked.
        shadowOf(app.getMainLooper()).idle();
        assertTrue(IAP.ownedItems.contains("remove_ads"));
    }

    @Test
    public void backFinishesAndCloseEndsBillingAndUnregistersReceiver() {
        var second = Robolectric.buildActivity(AppActivity.class);
        // A second activity that is not the task root is destroyed first; the next assertion shows
        // that its teardown leaves billing connected.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup().destroy();
        assertTrue(IAP.mBillingClient.connected);
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertFalse(IAP.mBillingClient.connected);
        assertFalse(shadowOf(app).hasReceiverForIntent(purchasesUpdated));
    }

    static void push(Intent intent) {
        Robolectric.buildService(AppActivity.FirebaseNotificationReceiver.class, intent).startCommand(0, 1);
    }

    @Test
    public void pushPostsNotificationOpeningAppAndDataOnlyPostsNone() {
        var intent = new Intent(app, AppActivity.class).putExtra("level", "7");
        // Captured before title and body are added: the tap Intent must carry the component and
        // level=7 but not the notification keys, which the messaging stub strips from the data.
        var tap = intent.toUri(0);
        push(intent);
        // With neither title nor body, the stub passes a null notification, and the data-only push
        // must post nothing.
        assertEquals(0, shadowOf(notifications).size());
        intent.putExtra("gcm.notification.title", "New levels").putExtra("gcm.notification.body", "Play now");
        push(intent);
        assertEquals(1, shadowOf(notifications).size());
        var notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Memory Games Notification", notification.getChannelId());
        assertEquals("New levels", shadowOf(notification).getContentTitle());
        assertEquals("Play now", shadowOf(notification).getContentText());
        assertEquals(tap, shadowOf(notification.contentIntent).getSavedIntent().toUri(0));
    }
}

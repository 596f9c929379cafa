// Stand-in for the maker's notification helper; posts for real.
package com.zenlavex.wrapper;

import android.app.*;
import android.content.*;
import android.os.Bundle;

public class CreativeWrapper {
    private static final Bundle extras = new Bundle();
    private static Context context;

    public static void initWrapper(Context ctx, String appName, String version, String packageName, String developer) {
        context = ctx.getApplicationContext();
    }

    public static void setAppIcon(int icon) {}

    public static void setChannelId(String id) {
        context.getSystemService(NotificationManager.class)
                .createNotificationChannel(new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT));
    }

    public static void addNotificationExtra(String key, String value) {
        extras.putString(key, value);
    }

    public static void createNotification(Context ctx, String activityName, String iconName, String title, String body) {
        var manager = ctx.getSystemService(NotificationManager.class);
        int id = (int) System.currentTimeMillis();
        Intent intent = new Intent().setClassName(ctx, activityName).putExtras(extras);
        extras.clear();
        manager.notify(id, new Notification.Builder(ctx, manager.getNotificationChannels().get(0).getId())
                .setSmallIcon(ctx.getResources().getIdentifier(iconName, "mipmap", ctx.getPackageName()))
                .setContentTitle(title).setContentText(body)
                .setContentIntent(PendingIntent.getActivity(ctx, id, intent, PendingIntent.FLAG_IMMUTABLE)).build());
    }
}

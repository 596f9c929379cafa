// Stand-in for Firebase messaging: a push is the Intent that starts the service.
package com.google.firebase.messaging;

import android.content.Intent;
import java.util.*;

public abstract class FirebaseMessagingService extends android.app.Service {
    /**
     * Abstract here, unlike Firebase's, where onMessageReceived has an empty default body.
     */
    public abstract void onMessageReceived(RemoteMessage message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        var data = new HashMap<String, String>();
        for (String key : intent.getExtras().keySet()) {
            data.put(key, intent.getStringExtra(key));
        }
        String title = data.remove("gcm.notification.title"), body = data.remove("gcm.notification.body");
        onMessageReceived(new RemoteMessage(data, title == null && body == null ? null : new RemoteMessage.Notification(title, body)));
        return START_NOT_STICKY;
    }

    @Override
    public android.os.IBinder onBind(Intent intent) {
        return null;
    }
}

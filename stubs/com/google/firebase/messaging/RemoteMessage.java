// Stand-in for Firebase's push message.
package com.google.firebase.messaging;

import java.util.Map;

public record RemoteMessage(Map<String, String> getData, Notification getNotification) {
    public record Notification(String getTitle, String getBody) {}
}

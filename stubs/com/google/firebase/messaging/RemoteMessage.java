// Stand-in for Firebase's push message.
package com.google.firebase.messaging;

public record RemoteMessage(java.util.Map<String, String> getData, Notification getNotification) {
    public record Notification(String getTitle, String getBody) {}
}

/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase is not available here).
 * Built from a Bundle with the plain keys "title", "body" and "image" (the same keys
 * NotificationPayloadReceiver reads). getNotification() is null when none of the three is present;
 * imageUrl is the "image" string parsed as a Uri, or null.
 */
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

public final class RemoteMessage {

    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        String title = bundle.getString("title");
        String body = bundle.getString("body");
        String image = bundle.getString("image");
        if (title == null && body == null && image == null) {
            notification = null;
        } else {
            notification = new Notification(title, body, image == null ? null : Uri.parse(image));
        }
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;
        private final Uri imageUrl;

        private Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }
}

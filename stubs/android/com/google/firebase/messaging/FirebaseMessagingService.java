/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase is not
 * available here). A plain started Service; nothing pushes to it by itself. A message is delivered the
 * way the push service would hand it over: start the service with an Intent whose extras hold
 * "title" / "body" / "image" (e.g. Robolectric.buildService(cls, intent).create().startCommand(0, 1)).
 * onStartCommand turns the extras into a RemoteMessage, calls onMessageReceived, then stops itself
 * (an Intent without extras delivers nothing). A new registration token is handed over the same
 * way, as an extra "token", and reaches onNewToken instead.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && extras.containsKey("token")) {
            onNewToken(extras.getString("token"));
        } else if (extras != null) {
            onMessageReceived(new RemoteMessage(extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}

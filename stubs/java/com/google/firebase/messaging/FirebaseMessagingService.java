/*
 * Stand-in for Firebase Messaging: the served package starts network traffic to Google's servers at
 * every start and needs Play services for topic tasks. Only the members this app calls; pushes are
 * delivered by calling onMessageReceived with a RemoteMessage made by RemoteMessage.Builder.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Receives pushes and token changes; subclasses override the callbacks. */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    /**
     * The real service returns a binder here, not null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

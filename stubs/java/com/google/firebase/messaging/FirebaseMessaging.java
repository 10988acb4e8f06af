/*
 * Stand-in for Firebase Messaging: the served package starts network traffic to Google's servers at
 * every start and needs Play services for topic tasks. Only the members this app calls; pushes are
 * delivered by calling onMessageReceived with a RemoteMessage made by RemoteMessage.Builder.
 */
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Topic subscriptions; with no messaging server each call is logged and returns an already
 * completed task.
 */
public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static FirebaseMessaging sInstance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging();
        }
        return sInstance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Log.i(TAG, "subscribed to " + topic);
        return new CompletedTask();
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        Log.i(TAG, "unsubscribed from " + topic);
        return new CompletedTask();
    }

    /** A task that has already succeeded. */
    private static final class CompletedTask extends Task<Void> {

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public Exception getException() {
            return null;
        }

        @Override
        public Task<Void> addOnCompleteListener(OnCompleteListener<Void> listener) {
            // Calls the listener at once on the caller's thread, before addOnCompleteListener
            // returns; the real Task calls it later on the main thread.
            listener.onComplete(this);
            return this;
        }
    }
}

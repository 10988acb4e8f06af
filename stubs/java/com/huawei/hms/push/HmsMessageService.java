/*
 * Stand-in for Huawei push (HMS Push Kit), which is not served on Maven Central. Only the members
 * this app calls; a push is delivered by calling onMessageReceived with a RemoteMessage.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Receives pushes; subclasses override the callback. */
public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

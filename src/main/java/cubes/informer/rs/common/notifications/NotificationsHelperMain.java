/*
 * Combines two system checks, the app-wide notification switch and the importance of one channel,
 * into one enabled state, then subscribes to or unsubscribes from the Firebase Cloud Messaging
 * topic to match. Only checkNotifications changes anything; the two checks just read, so calling
 * it again after the user changes settings brings the subscription back in step.
 */
package cubes.informer.rs.common.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import cubes.informer.rs.common.tools.Tools;

/**
 * Reads the system notification state of the app and of its channel "channel_id", and keeps the
 * push topic subscription in step with it.
 */
public class NotificationsHelperMain {

    private static final String CHANNEL_ID = "channel_id";
    private static final String TOPIC = "news_android";

    private final Context mContext;

    public NotificationsHelperMain(Context context) {
        mContext = context;
    }

    public boolean areNotificationsEnabled() {
        // Reflects only the app-wide switch. A single blocked channel does not change it, which is
        // why checkNotifications also asks channelEnabledInSettings.
        return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
    }

    /**
     * Channels exist from API 26; below that this is always true. A channel that was never
     * created cannot show notifications, so it counts as disabled.
     */
    public boolean channelEnabledInSettings() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        NotificationManager notificationManager = mContext.getSystemService(NotificationManager.class);
        NotificationChannel channel = notificationManager.getNotificationChannel(CHANNEL_ID);
        // IMPORTANCE_NONE is the importance the system stores when the user turns the channel off.
        return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * Pushes are received only while notifications can be shown: the push topic is subscribed
     * when both the app and the channel are enabled, and unsubscribed otherwise.
     */
    public void checkNotifications() {
        boolean enabled = areNotificationsEnabled() && channelEnabledInSettings();
        Tools.log("checkNotifications, enabled: " + enabled);
        if (enabled) {
            FirebaseMessaging.getInstance().subscribeToTopic(TOPIC);
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(TOPIC);
        }
    }
}

/*
 * On process start, points the Gemius SDK at its hosts and script identifier and registers a
 * notification channel. Static helpers report a viewed category to both Gemius and Firebase
 * Analytics, replacing a null or empty category with "Informer". All three reporting helpers are
 * static synchronized, so they share the class lock and run one at a time.
 */
package informer.novine.android.main;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.gemius.sdk.Config;
import com.gemius.sdk.adocean.AdOceanConfig;
import com.gemius.sdk.audience.AudienceConfig;
import com.gemius.sdk.audience.AudienceEvent;
import com.gemius.sdk.audience.BaseEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

public class InformerApp extends Application {

    public static String appToken = null;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set here so the hosts and identifier are in place before any screen calls
        // sendGemiusAnalytics, which re-applies the hosts only if they read back as null.
        Config.setAppInfo("Informer", BuildConfig.VERSION_NAME);
        AdOceanConfig.setEmitterHost(GemiusConst.EMITTER_HOST);
        AdOceanConfig.setBaseUrl(Const.BASE_URL);

        AudienceConfig.getSingleton().setHitCollectorHost(GemiusConst.HIT_COLLECTOR);
        AudienceConfig.getSingleton().setScriptIdentifier(GemiusConst.SCRIPT_IDENTIFIER);
        createNotificationChannel();
    }


    /**
     * Gemius is sent first, then Firebase; the class lock is reentrant, so the nested synchronized
     * calls do not block.
     */
    public static synchronized void sendAnalitics(Context ctx, String category) {
        InformerApp.sendGemiusAnalytics(ctx, category);
        InformerApp.sendGoogleAnalitics(ctx, category);
    }

    public static synchronized void sendGoogleAnalitics(Context ctx, String category) {

        // Null or empty names become "Informer", so the event carries a non-empty item name.
        if(category == null || category.length() == 0) {
            category = "Informer";
        }

        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, category);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "news");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public static synchronized void sendGemiusAnalytics(Context ctx, String category) {

        // A null context skips the whole event, including the host checks.
        if (ctx != null) {

            if (AdOceanConfig.getEmitterHost() == null) {
                AdOceanConfig.setEmitterHost(GemiusConst.EMITTER_HOST);
            }

            if (AudienceConfig.getSingleton().getHitCollectorHost() == null) {

                AudienceConfig.getSingleton().setHitCollectorHost(GemiusConst.HIT_COLLECTOR);
            }


            if(category == null || category.length() == 0) {
                category = "Informer";
            }

            AudienceEvent audienceEvent = new AudienceEvent(ctx);
            audienceEvent.setEventType(BaseEvent.EventType.FULL_PAGEVIEW);
            audienceEvent.addExtraParameter("News", category);
            audienceEvent.sendEvent();
        }
    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26), so on older versions this
        // does nothing. Notifications posted elsewhere must use the id "channel_id" to appear
        // under this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Notifikacije";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("channel_id", name, importance);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

}

/*
 * Turns Firebase data messages into local notifications. onMessageReceived copies the payload
 * values into fields, tries to download the image, then posts one of two notifications: a custom
 * expanded view with the picture, or big text when no bitmap could be had. The builder methods
 * read title and url from those fields, so they must run after the fields are set. Tapping either
 * notification opens SplashActivity with the url.
 */
package informer.novine.android.main.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import informer.novine.android.main.R;
import cubes.informer.rs.screens.splash.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class InformerFirebaseNotificationService extends FirebaseMessagingService {

    /**
     * Each message overwrites these fields, and the builder methods read them instead of taking
     * parameters.
     */
    String title;
    String url;
    String image;
    String icon;

    public InformerFirebaseNotificationService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        Log.d("NEWS_APP", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            // Reached only for a non-empty data map; other messages post nothing.
            Log.d("NEWS_APP data", "Message data payload: " + remoteMessage.getData());
            // Missing keys give null; a null url reaches SplashActivity as a null extra.
            title = remoteMessage.getData().get("title");
            url = remoteMessage.getData().get("url");
            icon = remoteMessage.getData().get("icon");
            image = remoteMessage.getData().get("image");

            Bitmap bitmap = getBitmapFromURL(image );
            // A null first result, from a failed download or from data that cannot be decoded,
            // gets one identical retry.
            if (bitmap == null){
                bitmap = getBitmapFromURL(image);
            }

            // If both attempts give null, the text-only notification is chosen.
            Notification n = (bitmap == null) ? createNotificationWithoutImage() : createNotificationWithImage(bitmap);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // A random id from 0 to 4999 usually keeps successive messages from replacing each
            // other, as an equal id would.
            notificationManager.notify(new Random().nextInt(5000), n);

        }

    }

    @Override
    public void onNewToken(String token) {
        Log.d("NEWS_APP", "Refreshed token: " + token);
    }

    /**
     * Decodes the image over a plain HTTP connection. Any IOException, a malformed url included,
     * falls back to Picasso's blocking get(), and null comes back only if that fails too.
     * decodeStream gives null for data it cannot decode, and that null is returned without using
     * the fallback.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                return Picasso.get().load(strURL).get();
            } catch (IOException ioe) {
                ioe.printStackTrace();
                return null;
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private Notification createNotificationWithImage(Bitmap bm) {

        // The custom expanded layout holds the picture and title and is shown when the user
        // expands the notification.
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_expanded);
        expandedView.setImageViewBitmap(R.id.image, bm);
        expandedView.setTextViewText(R.id.title, title);

        // From Lollipop on, ic_notification is the small icon; older releases use
        // ic_notification_sn.
        int icon = R.drawable.ic_notification_sn;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            icon = R.drawable.ic_notification;
        }

        // The collapsed view shows the app name over the message title, and auto-cancel dismisses
        // the notification when it is tapped.
        return new NotificationCompat.Builder( getApplicationContext(), "channel_id")
                .setContentTitle(getString(R.string.app_name))
                .setColor(Color.argb(1, 230, 52, 59))
                .setContentText(title)
                .setSmallIcon(icon)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContentIntent(getIntent(url))
                .setCustomBigContentView(expandedView)
                .setAutoCancel(true)
                .build();
    }

    /**
     * BigTextStyle lets a long title show in full when the notification is expanded.
     */
    private Notification createNotificationWithoutImage() {

        int icon = R.drawable.ic_notification_sn;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            icon = R.drawable.ic_notification;
        }

        return new NotificationCompat.Builder( getApplicationContext(), "channel_id")
                .setContentTitle(getString(R.string.app_name))
                .setColor(Color.argb(1, 230, 52, 59))
                .setContentText(title)
                .setSmallIcon(icon)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContentIntent(getIntent(url))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                .setAutoCancel(true)
                .build();
    }

    /**
     * Opens SplashActivity in a fresh task with the url and a notification flag as extras.
     */
    private PendingIntent getIntent(String url ) {
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TASK, which works only together with NEW_TASK, first finishes the activities
        // already in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra( "from_notification", true);
        intent.putExtra( "url", url);
        // With an equal request code, FLAG_UPDATE_CURRENT would overwrite an earlier
        // notification's url extra, so a random code from 0 to 999 usually keeps them apart;
        // FLAG_IMMUTABLE bars later changes to the intent.
        return PendingIntent.getActivity(getApplicationContext(), (new Random().nextInt(1000)), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

}

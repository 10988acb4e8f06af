/*
 * Builds and posts a notification from a push data map, all inside its constructor; the HMS
 * service uses it. The constructor copies title, url and image into fields, downloads the image,
 * and posts either a picture notification with a custom expanded view or a text-only one. The
 * builder methods read those fields, so they run only after the fields are set. The image download
 * blocks on the network, so the constructor has to run off the main thread, which the HMS service
 * does by starting a thread.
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

import com.squareup.picasso.Picasso;

import informer.novine.android.main.R;
import cubes.informer.rs.screens.splash.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

public class NotificationHelper {

    /**
     * Supplies the package name, the strings, the notification service and the PendingIntent, and
     * is set before anything else runs.
     */
    private Context context;
    private String title;
    private String url;
    private String image;
    private String icon;

    public NotificationHelper( Context context, Map<String, String> data ){

        this.context = context;
        title = data.get("title");
        url = data.get("url");
        image = data.get("image");

        Log.i("PushGetDataService", title + "-" + url + "-" + image);

        Bitmap bitmap = getBitmapFromURL(image );
        // A null first result, from a failed download or from data that cannot be decoded, is
        // retried once before the text-only fallback.
        if (bitmap == null){
            bitmap = getBitmapFromURL(image);
        }

        Notification n = (bitmap == null) ? createNotificationWithoutImage() : createNotificationWithImage(bitmap);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Ids fall between 0 and 4999; an id that is already showing would be replaced rather than
        // added.
        notificationManager.notify(new Random().nextInt(5000), n);

    }


    /**
     * Tries a direct HTTP download first. Any IOException, a malformed url included, falls back to
     * Picasso's blocking get(). Null results when that fails too, or when decodeStream cannot
     * decode the data.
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

        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_expanded);
        expandedView.setImageViewBitmap(R.id.image, bm);
        expandedView.setTextViewText(R.id.title, title);

        int icon = R.drawable.ic_notification_sn;
        // From Lollipop on, the small icon is ic_notification; older releases keep
        // ic_notification_sn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            icon = R.drawable.ic_notification;
        }

        // Posted on channel_id with the app name as title and the message title as text; tapping
        // opens SplashActivity with the url and dismisses the notification.
        return new NotificationCompat.Builder( context.getApplicationContext(), "channel_id")
                .setContentTitle(context.getString(R.string.app_name))
                .setColor(Color.argb(1, 230, 52, 59))
                .setContentText(title)
                .setSmallIcon(icon)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContentIntent(getIntent(url))  // Create the PendingIntent
                .setCustomBigContentView(expandedView)
                .setAutoCancel(true)
                .build();
    }

    /**
     * Without a picture, BigTextStyle shows the full title when the notification is expanded.
     */
    private Notification createNotificationWithoutImage() {

        int icon = R.drawable.ic_notification_sn;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            icon = R.drawable.ic_notification;
        }

        return new NotificationCompat.Builder( context.getApplicationContext(), "channel_id")
                .setContentTitle(context.getString(R.string.app_name))
                .setColor(Color.argb(1, 230, 52, 59))
                .setContentText(title)
                .setSmallIcon(icon)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContentIntent(getIntent(url))  // Create the PendingIntent
                .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                .setAutoCancel(true)
                .build();
    }


    /**
     * Opens SplashActivity in a fresh task, passing the url and a notification flag as extras.
     */
    private PendingIntent getIntent(String url ) {
        Intent intent = new Intent(context, SplashActivity.class);
        // CLEAR_TASK, valid only alongside NEW_TASK, clears the existing activities so that
        // SplashActivity is the root of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra( "from_notification", true);
        intent.putExtra( "url", url);
        // FLAG_UPDATE_CURRENT overwrites another notification's url extra when request codes
        // match, and a random request code from 0 to 999 usually prevents that; FLAG_IMMUTABLE
        // keeps the intent from being changed.
        return PendingIntent.getActivity(context.getApplicationContext(), (new Random().nextInt(1000)), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

/*
 * Exercises the Firebase and HMS push services by handing them messages directly, then reads the
 * posted notification from the NotificationManager shadow. Image URLs point at run.server: a
 * served image yields an expanded view, and a missing one falls back to a text notification. tap
 * sends the content intent, starts the splash from it and returns the intent the splash starts for
 * Main. Building Main from that intent shows whether Main opens the url. waitForNotification
 * accepts exactly one notification, so each test posts once.
 */
package cubes.informer.rs.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.screens.main.MainActivity;
import cubes.informer.rs.screens.splash.SplashActivity;
import informer.novine.android.main.notification.InformerFirebaseNotificationService;
import informer.novine.android.main.notification.InformerHMSNotificationService;
import informer.novine.android.main.R;

/** Job 4 (issue 9): a push posts a notification on "channel_id"; tapping it opens the program, which opens the url. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The title is what the notification shows as its text (EXTRA_TEXT).
     */
    private static final String TITLE = "Derbi zavrsen nereseno pred punim stadionom";
    private static final String URL = "https://news-portal.example/vesti/44";

    /**
     * Besides waiting, the run serves the push images through run.server.
     */
    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Firebase push without image: a text notification; its tap goes through the splash to Main, which opens the url. */
    @Test
    public void firebasePushOpensUrlThroughSplashAndMain() {
        InformerFirebaseNotificationService service =
                Robolectric.buildService(InformerFirebaseNotificationService.class).create().get();
        com.google.firebase.messaging.RemoteMessage message =
                new com.google.firebase.messaging.RemoteMessage.Builder("/topics/news_android")
                        .addData("title", TITLE).addData("url", URL).build();
        // Firebase calls the handler off the main thread.
        new Thread(() -> service.onMessageReceived(message)).start();

        // The wait covers the notification being posted from the background thread.
        Notification notification = waitForNotification();
        assertEquals("channel_id", notification.getChannelId());
        assertEquals(TITLE, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // No image in the data, so there is no big content view.
        assertNull(notification.bigContentView);
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());

        // The from_notification extra shows Main was reached from the notification through the
        // splash.
        Intent main = tap(notification);
        assertTrue(main.getBooleanExtra("from_notification", false));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Main also starts other activities, such as the permission request, so the view intent is
        // searched for among them.
        Intent view = startedView(activity);
        assertNotNull(view);
        assertEquals(URL, view.getDataString());
    }

    /** Huawei push with an image from the server: the notification carries the image view and the url. */
    @Test
    public void huaweiPushWithImagePostsImageNotification() {
        InformerHMSNotificationService service =
                Robolectric.buildService(InformerHMSNotificationService.class).create().get();
        // The HMS handler is called on the test thread, with the message built from the data map.
        service.onMessageReceived(new com.huawei.hms.push.RemoteMessage(
                data(TITLE, URL, run.server.baseUrl() + "images/1.png")));

        Notification notification = waitForNotification();
        assertEquals("channel_id", notification.getChannelId());
        assertNotNull(notification.bigContentView);
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
        // getSavedIntent reads the intent inside the PendingIntent without sending it; it targets
        // the splash and carries the url.
        Intent splash = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("from_notification", false));
        assertEquals(URL, splash.getStringExtra("url"));
    }

    /** Firebase push with an image from the server: the image notification has the status bar icon. */
    @Test
    public void firebasePushWithImageUsesNotificationIcon() {
        InformerFirebaseNotificationService service =
                Robolectric.buildService(InformerFirebaseNotificationService.class).create().get();
        com.google.firebase.messaging.RemoteMessage message =
                new com.google.firebase.messaging.RemoteMessage.Builder("/topics/news_android")
                        .addData("title", TITLE).addData("url", URL)
                        .addData("image", run.server.baseUrl() + "images/1.png").build();
        // Called off the main thread, as in the first test.
        new Thread(() -> service.onMessageReceived(message)).start();

        Notification notification = waitForNotification();
        assertNotNull(notification.bigContentView);
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
    }

    /** A push without url whose image fails still posts a text notification; its tap only opens the program. */
    @Test
    public void pushWithoutUrlAndBrokenImageOpensProgramOnly() {
        InformerHMSNotificationService service =
                Robolectric.buildService(InformerHMSNotificationService.class).create().get();
        // missing.png is not served, so image loading fails; the null url leaves the url key out
        // of the data.
        service.onMessageReceived(new com.huawei.hms.push.RemoteMessage(
                data(TITLE, null, run.server.baseUrl() + "missing.png")));

        Notification notification = waitForNotification();
        // The failed image still yields a notification, as plain text.
        assertNull(notification.bigContentView);
        Intent main = tap(notification);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Without a url, Main opens no ACTION_VIEW intent.
        assertNull(startedView(activity));
    }

    private static Map<String, String> data(String title, String url, String image) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        // The url key is left out rather than mapped to null, so the service sees a push with no
        // url at all.
        if (url != null) data.put("url", url);
        data.put("image", image);
        return data;
    }

    private Notification waitForNotification() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        run.waitFor(() -> !Shadows.shadowOf(manager).getAllNotifications().isEmpty());
        List<Notification> all = Shadows.shadowOf(manager).getAllNotifications();
        // Exactly one notification; a second would mean the service posted twice.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** The ACTION_VIEW intent among the ones the activity started (it also asks for the permission), or null. */
    private static Intent startedView(MainActivity activity) {
        Intent view = null;
        // Drains the whole queue; if several ACTION_VIEW intents are there, the last one is
        // returned.
        for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) view = next;
        }
        return view;
    }

    /** The user taps the notification: Android starts its intent; the splash goes on to Main. */
    private Intent tap(Notification notification) {
        try {
            // send starts the content intent as Android does when the user taps the notification.
            notification.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // CanceledException means the pending intent was canceled; it is rethrown unchecked so
            // the test fails.
            throw new RuntimeException(e);
        }
        Intent splash = run.waitForStarted(SplashActivity.class);
        // Running the splash through setup lets it start Main with the notification's extras.
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        return run.waitForStarted(MainActivity.class);
    }
}

/*
 * Robolectric tests of SettingsActivity's notification toggle against the framework's
 * NotificationManager. The manager's Robolectric shadow switches the app's notifications on and
 * off, and setChannelImportance turns the "channel_id" channel off or back on. Each test builds
 * the activity with start() and changes the system state between pause/stop and restart/resume, as
 * a user coming back from the system settings would. Clicks are checked through the intent the
 * activity asks to start, which is read from its shadow. run is created before each test and
 * stopped after it.
 */
package cubes.informer.rs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.settings.SettingsActivity;

/** Job 2 (issue 9): the notifications toggle mirrors the system state and opens the system settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private AppRun run;
    /**
     * The application's NotificationManager; its shadow holds the enabled flag that the tests
     * switch and the activity reads.
     */
    private NotificationManager manager;

    @Before
    public void setUp() {
        run = new AppRun();
        manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** On with the app's channel as the app creates it; off after the user turns the app's notifications off. */
    @Test
    public void toggleMirrorsSystemStateAndIsReadAgainOnResume() {
        ActivityController<SettingsActivity> controller = start();
        CompoundButton toggle = controller.get().findViewById(R.id.toggleNotification);
        // Checked at start: the shadow reports notifications enabled unless a test turns them off,
        // and the channel as the app creates it is not at IMPORTANCE_NONE.
        assertTrue(toggle.isChecked());

        // The user turns notifications off in the system settings and comes back.
        controller.pause().stop();
        Shadows.shadowOf(manager).setNotificationsEnabled(false);
        controller.restart().resume();
        // The state changed while the activity was stopped, so the toggle is right only if it is
        // read again on resume and not just at creation.
        assertFalse(toggle.isChecked());

        controller.pause().stop();
        Shadows.shadowOf(manager).setNotificationsEnabled(true);
        controller.restart().resume();
        assertTrue(toggle.isChecked());

        // The channel turned off counts as off.
        controller.pause().stop();
        // App notifications are on again here, so only the channel's importance can make the
        // toggle show off.
        setChannelImportance(NotificationManager.IMPORTANCE_NONE);
        controller.restart().resume();
        assertFalse(toggle.isChecked());
        // Starting with the channel off shows off as well.
        assertFalse(((CompoundButton) start().get().findViewById(R.id.toggleNotification)).isChecked());
    }

    /** Turning on opens the app's or the channel's settings, whichever is off; turning off opens the app's. */
    @Test
    public void tapOpensAppOrChannelNotificationSettings() {
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(manager).setNotificationsEnabled(false);
        ActivityController<SettingsActivity> controller = start();
        SettingsActivity settings = controller.get();
        CompoundButton toggle = settings.findViewById(R.id.toggleNotification);
        assertFalse(toggle.isChecked());
        // Turning the toggle on while the app's notifications are off must open the app's
        // notification settings for this package.
        toggle.performClick();
        // getNextStartedActivity takes the next recorded intent off the shadow, so a later null
        // means that nothing new was started.
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        assertEquals(app.getPackageName(), next.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Back without a change: the toggle returns to off and nothing else opens.
        controller.pause().stop().restart().resume();
        assertFalse(toggle.isChecked());
        assertNull(Shadows.shadowOf(settings).getNextStartedActivity());

        Shadows.shadowOf(manager).setNotificationsEnabled(true);
        // App notifications on but the channel off: the toggle shows off, and a click must name
        // both the package and the channel.
        setChannelImportance(NotificationManager.IMPORTANCE_NONE);
        // Each case builds a new activity, so the state is read at creation.
        settings = start().get();
        toggle = settings.findViewById(R.id.toggleNotification);
        toggle.performClick();
        next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, next.getAction());
        assertEquals(app.getPackageName(), next.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals("channel_id", next.getStringExtra(Settings.EXTRA_CHANNEL_ID));

        // With the channel back at IMPORTANCE_DEFAULT both conditions hold, the toggle is on, and
        // clicking it, which turns notifications off, opens the app's settings and not the
        // channel's.
        setChannelImportance(NotificationManager.IMPORTANCE_DEFAULT);
        settings = start().get();
        toggle = settings.findViewById(R.id.toggleNotification);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
    }

    /** ScreenNavigator.openSettings builds the Intent this way. */
    private ActivityController<SettingsActivity> start() {
        // setup() takes the activity through create, start and resume, so the toggle already shows
        // the state read on start.
        return Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup();
    }

    /** What the system settings do when the user turns the "channel_id" channel off or on. */
    private void setChannelImportance(int importance) {
        // Changes the channel the manager returns for "channel_id", so it relies on the app having
        // created that channel already.
        manager.getNotificationChannel("channel_id").setImportance(importance);
    }
}

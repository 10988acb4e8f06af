/*
 * Robolectric tests of SplashActivity's start: it fetches update_info_android.json from the local
 * API server, whose answer each test picks with run.server.setUpdateMode, and then goes on to
 * MainActivity, shows an update dialog, or shows Refresh. Robolectric does not launch the
 * activities an app starts, so the tests read the started intent through run.waitForStarted and
 * build MainActivity from it where its screen is needed. Dialogs are read through
 * ShadowAlertDialog, and run is created before each test and stopped after it.
 */
package cubes.informer.rs.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.main.MainActivity;
import cubes.informer.rs.screens.splash.SplashActivity;

/** Job 1 (issue 5): the update check, the consent step and the way on to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private AppRun run;

    @Before
    public void setUp() {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The launcher as Android starts it: no update, consent, then Main with Home selected; Back leaves. */
    @Test
    public void noUpdateGoesThroughConsentToMainAndBackLeaves() {
        // Built without an intent, the way the launcher starts the app.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent main = run.waitForStarted(MainActivity.class);
        // Mode "none" is the server's default, so no dialog appears, and the splash finishes once
        // it has started Main.
        assertTrue(splash.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(main.hasExtra("from_notification"));

        // Built from the intent the splash sent, so Main sees exactly the extras the splash put
        // in.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        com.google.android.material.bottomnavigation.BottomNavigationView nav =
                activity.findViewById(R.id.bottomNavigation);
        assertEquals(R.id.home, nav.getSelectedItemId());
        // Back on the Home tab must finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Optional update: a cancelable dialog; Update opens the store link; Later goes on to Main; shown once. */
    @Test
    public void optionalUpdateOffersUpdateAndLater() {
        run.server.setUpdateMode("optional");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // waitForDialog also asserts that the dialog is showing.
        AlertDialog dialog = waitForDialog();

        assertTrue(Shadows.shadowOf(dialog).isCancelable());
        assertNotNull(AppRun.findText(dialog.getWindow().getDecorView(), "Nova verzija aplikacije"));
        assertNotNull(AppRun.findText(dialog.getWindow().getDecorView(), "4.4.0"));
        // While the dialog is up, the progress bar must be hidden.
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar).getVisibility());

        // Update must start an ACTION_VIEW intent for the store link from the update info.
        dialog.findViewById(R.id.buttonUpdate).performClick();
        Intent store = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://news-portal.example/app/android", store.getDataString());

        // Later must close the dialog and go on with the normal start.
        dialog.findViewById(R.id.buttonLater).performClick();
        assertFalse(dialog.isShowing());
        run.waitForStarted(MainActivity.class);
        assertTrue(splash.isFinishing());

        // Shown once: the next start within reminderAfterDays (1) goes straight on.
        Robolectric.buildActivity(SplashActivity.class).setup();
        run.waitForStarted(MainActivity.class);
        // The latest dialog is still the one from the first start, so the second start showed
        // none.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Required update: no Later, not cancelable, and the start does not go on; back from the store, the same dialog. */
    @Test
    public void requiredUpdateCannotBeSkipped() {
        run.server.setUpdateMode("required");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        AlertDialog dialog = waitForDialog();

        assertFalse(Shadows.shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.buttonLater).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.buttonUpdate).getVisibility());
        // settle gives the splash time to move on; with a required update it must neither go on
        // nor close the dialog.
        run.settle();
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());

        dialog.findViewById(R.id.buttonUpdate).performClick();
        // Clicking Update leaves for the store; these lifecycle calls act out coming back to the
        // splash.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar).getVisibility());
        run.settle();
        // Coming back must keep the very same dialog on screen, not build a second one or drop it.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(dialog.isShowing());
    }

    /** Failure: progress hidden, Refresh shown; Refresh retries and goes on once the server answers. */
    @Test
    public void failedCheckShowsRefreshThatRetries() {
        // "fail" makes update_info_android.json answer HTTP 500.
        run.server.setUpdateMode("fail");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        View refresh = splash.findViewById(R.id.refresh);
        run.waitFor(() -> refresh.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar).getVisibility());
        // After settle the splash must still be open: a failed check never goes on to Main by
        // itself.
        run.settle();
        assertFalse(splash.isFinishing());

        // A retry that fails again shows Refresh again.
        refresh.performClick();
        // The click hides Refresh and shows progress at once, before any answer has come.
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar).getVisibility());
        run.waitFor(() -> refresh.getVisibility() == View.VISIBLE);

        // With "none" the next retry succeeds and the start goes on to Main.
        run.server.setUpdateMode("none");
        refresh.performClick();
        run.waitForStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    private AlertDialog waitForDialog() {
        // The dialog appears only after the server's answer, so the test waits for it.
        run.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}

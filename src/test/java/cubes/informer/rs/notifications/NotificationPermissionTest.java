/*
 * Checks how MainActivity asks for the notification permission when it starts, and that the
 * notifications check follows the answer or runs at once. Each test starts Main the way the splash
 * does. It reads the requested permission from Robolectric's ShadowActivity and the rationale
 * dialog by its fragment tag. The check is seen through a FirebaseMessaging log line. Robolectric
 * shows no system permission dialog, so the tests answer by calling onRequestPermissionsResult
 * themselves.
 */
package cubes.informer.rs.notifications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.R;
import cubes.informer.rs.screens.main.MainActivity;

/** Job 3 (issue 9): the notification permission on MainActivity (API 33+), then the notifications check. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionTest {

    private static final String PERMISSION = Manifest.permission.POST_NOTIFICATIONS;

    /**
     * New for every test and stopped in tearDown; used here only to wait for dialogs.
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

    /** Not granted, no rationale: the system request at once; its answer leads to the check. */
    @Test
    public void requestsPermissionThenChecksNotifications() {
        MainActivity main = start().get();
        // Without a rationale no dialog is shown; the request is launched directly.
        assertNull(dialog(main));
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{PERMISSION}, request.requestedPermissions);
        // Until the answer comes, the check has not run.
        assertFalse(checked());

        // A denial also leads to the check, which follows whatever state the system reports.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(checked());
    }

    /** Already granted: no request, the check runs at once. */
    @Test
    public void grantedChecksWithoutRequest() {
        // Granted before Main is built, so Main's start sees the permission as granted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        MainActivity main = start().get();
        assertNull(Shadows.shadowOf(main).getLastRequestedPermission());
        assertNull(dialog(main));
        assertTrue(checked());
    }

    /** Rationale: the explaining dialog; after recreation its OK still launches the request. */
    @Test
    public void rationaleDialogOkRequestsPermissionAfterRecreation() {
        // The PackageManager shadow reports that a rationale should show, so Main opens its dialog
        // instead of asking.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(PERMISSION, true);
        ActivityController<MainActivity> controller = start();
        // The dialog is shown after the start, so the test waits until it is actually showing.
        run.waitFor(() -> dialog(controller.get()) != null && dialog(controller.get()).getDialog().isShowing());
        // While the rationale is up, nothing has been requested yet.
        assertNull(Shadows.shadowOf(controller.get()).getLastRequestedPermission());

        // Recreation as Android does it (e.g. on rotation). ActivityController.recreate() cannot
        // attach the new window while AppRun keeps frames paused.
        Bundle state = new Bundle();
        // Saving the state between stop and destroy captures the dialog fragment, so setup(state)
        // restores it in the new activity.
        controller.pause().stop().saveInstanceState(state).destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, controller.get().getIntent()).setup(state).get();
        run.waitFor(() -> dialog(main) != null && dialog(main).getDialog().isShowing());
        // OK on the restored dialog must reach the request launcher of the new activity, not the
        // destroyed one.
        dialog(main).getDialog().findViewById(R.id.ok).performClick();

        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{PERMISSION}, request.requestedPermissions);
        // The OK click also dismisses the dialog, which removes its fragment.
        run.waitFor(() -> dialog(main) == null);
        // The request alone does not run the check; only the answer does.
        assertFalse(checked());
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(checked());
    }

    /** SplashActivity starts Main this way. */
    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    }

    private static DialogFragment dialog(MainActivity main) {
        // The rationale dialog is found by the fragment tag it is shown under; null when no dialog
        // is there.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Tag_N");
    }

    /** NotificationsHelperMain.checkNotifications keeps the push topic in step with the system state. */
    private static boolean checked() {
        // The match is on the line's end, so any log line under the tag that ends with the topic
        // subscription counts.
        return ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                .anyMatch(item -> item.msg.endsWith("subscribed to news_android"));
    }
}

/*
 * Sets up each test's run of the program and advances its clock. The constructor starts a
 * NewsApiStandIn server and passes its base URL to the program through a system property. It also
 * creates two content providers and pauses the choreographer, and stop shuts the server down.
 * Because frames no longer move the clock, every wait goes through waitFor or settle, which step
 * the main looper 20 ms at a time. waitForStarted builds on waitFor, and findText is a recursive
 * search over a view tree.
 */
package cubes.informer.rs;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.server.NewsApiStandIn;

/**
 * Test helper: starts the API stand-in, points the program's base-URL setting at it, creates the
 * manifest's providers, and lets the main looper run while the program's calls come back.
 */
public class AppRun {

    public final NewsApiStandIn server = NewsApiStandIn.start();

    public AppRun() {
        // The tests create AppRun before they build any activity, so the property is already set
        // when the program first runs.
        System.setProperty("informer.api.base.url", server.baseUrl());
        // Robolectric does not create the manifest's providers, which Android creates at start.
        Robolectric.setupContentProvider(PicassoProvider.class, "cubes.informer.rs.com.squareup.picasso");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "cubes.informer.rs.lifecycle-process");
        // Frames do not move the clock by themselves: the home ticker and the live dot animate
        // forever, so the clock only moves in waitFor.
        ShadowChoreographer.setPaused(true);
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper, 20 ms of its clock at a time, until the condition holds (10 s at most). */
    public void waitFor(BooleanSupplier condition) {
        // The deadline is in wall-clock time, because looper time moves only inside this loop.
        // Each pass moves the looper 20 ms and then sleeps 20 ms of real time.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // The looper is stepped before the check, so even a condition that already holds is
            // only seen after one 20 ms step.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // This is reached only after the deadline passes. fail throws AssertionError, so no caller
        // goes on past a condition that never held.
        fail("condition not met in time");
    }

    /** Runs one second of the main looper's clock, a frame at a time, so that started animations end. */
    public void settle() {
        // Fifty steps of 20 ms make the one second. There is no real-time sleep here, unlike
        // waitFor.
        for (int i = 0; i < 50; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits for the next activity that the application is asked to start, of the given class. */
    public Intent waitForStarted(Class<? extends Activity> activityClass) {
        // A one-element array lets the lambda store the match, because locals that a lambda
        // captures must be effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity removes the intent it returns, so intents for other classes
            // are used up and dropped while this waits.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(activityClass.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        // An invisible or gone view hides its whole subtree, so nothing below it is searched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // The search is depth-first in child order, so a match in an earlier child wins over
            // one in a later child.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

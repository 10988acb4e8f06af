/*
 * Turns process lifecycle events into a reload signal: ON_STOP marks the app as backgrounded, and
 * the next ON_START clears that mark and calls reloadContent on every registered listener. The
 * observer only gets events once it is added to the process lifecycle, which the app root does.
 */
package cubes.informer.rs.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observes the process lifecycle. Listeners are told to reload when the app comes back to the
 * foreground, not when it starts for the first time.
 */
public class AppLifecycleObserver extends BaseObservable<AppLifecycleObserver.Listener> implements LifecycleEventObserver {

    public interface Listener {
        void reloadContent();
    }

    /**
     * Starts false, so the ON_START of the first launch finds no mark and triggers no reload.
     */
    private boolean mWasInBackground = false;

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            mWasInBackground = true;
        } else if (event == Lifecycle.Event.ON_START && mWasInBackground) {
            mWasInBackground = false;
            for (Listener listener : getListeners()) {
                listener.reloadContent();
            }
        }
    }
}

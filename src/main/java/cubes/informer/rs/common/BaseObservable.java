/*
 * Holds a listener set for subclasses to notify. Register and unregister change the live set,
 * while subclasses iterate a snapshot from getListeners, so a change made during a notification
 * applies from the next one.
 */
package cubes.informer.rs.common;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps listeners in registration order. A listener registered twice is kept once.
 */
public abstract class BaseObservable<Listener> {

    private final Set<Listener> mListeners = new LinkedHashSet<>();

    public void registerListener(Listener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(Listener listener) {
        mListeners.remove(listener);
    }

    /**
     * Returns a copy, so a listener may unregister itself while the copy is being iterated.
     */
    protected Set<Listener> getListeners() {
        return new LinkedHashSet<>(mListeners);
    }
}

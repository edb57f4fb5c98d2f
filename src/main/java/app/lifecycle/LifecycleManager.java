/*
 * Tracks started and destroyed state and sends start, stop and destroy to every registered
 * listener. Listeners sit in a weak-keyed set, so a listener no longer referenced elsewhere can
 * drop out without being removed. Broadcasts iterate the result of CollectionCopier.copyOf rather
 * than the set itself.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import util.CollectionCopier;

public final class LifecycleManager implements LifecycleRegistry {

    public final Set<LifecycleListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    public boolean started;
    public boolean destroyed;

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listeners.add(listener);
        // A new listener is brought to the current state at once: destroyed takes priority over
        // started, and a manager that was never started sends onStop.
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        // Nothing here resets destroyed, so every listener added afterwards receives only
        // onDestroy.
        destroyed = true;
        for (LifecycleListener listener : CollectionCopier.copyOf(listeners)) {
            listener.onDestroy();
        }
    }

    public void start() {
        started = true;
        for (LifecycleListener listener : CollectionCopier.copyOf(listeners)) {
            listener.onStart();
        }
    }

    public void stop() {
        started = false;
        for (LifecycleListener listener : CollectionCopier.copyOf(listeners)) {
            listener.onStop();
        }
    }
}

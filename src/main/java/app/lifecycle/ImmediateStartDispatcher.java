/*
 * Registry that starts each added listener at once and keeps no reference, so removal does nothing
 * and no later stop or destroy is sent.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

public final class ImmediateStartDispatcher implements LifecycleRegistry {

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
    }
}

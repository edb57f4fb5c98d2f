/*
 * Lets lifecycle listeners be added to and removed from an owner's events.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

public interface LifecycleRegistry {

    public void addListener(@NonNull LifecycleListener listener);

    public void removeListener(@NonNull LifecycleListener listener);
}

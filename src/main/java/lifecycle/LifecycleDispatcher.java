/*
 * Passes only activity start and stop events to the ActivityMonitor. The other lifecycle callbacks
 * are left to the adapter base.
 */
package lifecycle;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.storage.ActivityCallbacksAdapter;
import monitor.ActivityMonitor;

/**
 * Forwards activity start and stop events to the monitor.
 */
public final class LifecycleDispatcher extends ActivityCallbacksAdapter {
    public final ActivityMonitor monitor;

    public LifecycleDispatcher(ActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // Starts and stops must both arrive for the monitor's started count to return to zero and
        // mark the app as backgrounded.
        monitor.onStarted(activity);
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        monitor.onStopped(activity);
    }
}

/*
 * Ties a connectivity callback to lifecycle events by adding it to a shared per-application
 * registry on start and removing it on stop. The registry's receiver is registered when it is not
 * yet registered and callbacks exist, and unregistered once the set empties. All of this happens
 * under the registry's lock, so concurrent starts and stops see a consistent registered flag.
 */
package app.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ConnectivityLifecycleListener implements ConnectivityObserver {

    public final Context appContext;
    public final ConnectivityCallback callback;

    public ConnectivityLifecycleListener(@NonNull Context ctx, @NonNull ConnectivityCallback cb) {
        // The application context is kept instead of the given one, and the registry is looked up
        // with it on each start and stop.
        appContext = ctx.getApplicationContext();
        callback = cb;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
        ConnectivityRegistry monitor = ConnectivityRegistry.getInstance(appContext);
        synchronized (monitor) {
            monitor.callbacks.add(callback);
            if (!monitor.registered && !monitor.callbacks.isEmpty()) {
                // The result of register is stored, so a registration that reports failure leaves
                // the flag false and the next start tries again.
                monitor.registered = monitor.receiver.register();
            }
        }
    }

    @Override
    public void onStop() {
        ConnectivityRegistry monitor = ConnectivityRegistry.getInstance(appContext);
        synchronized (monitor) {
            monitor.callbacks.remove(callback);
            if (monitor.registered && monitor.callbacks.isEmpty()) {
                monitor.receiver.unregister();
                monitor.registered = false;
            }
        }
    }
}

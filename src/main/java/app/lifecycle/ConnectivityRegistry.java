/*
 * Keeps one process-wide registry, created lazily by getInstance, that owns a set of connectivity
 * callbacks and one broadcast receiver. The receiver records connectivity when it registers. On
 * each CONNECTIVITY_ACTION broadcast it reads connectivity again and calls the callbacks only if
 * the value changed. Callbacks are copied under the registry's lock and called outside it, so a
 * callback can change the set without a ConcurrentModificationException.
 */
package app.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * One connectivity broadcast receiver shared by all ConnectivityLifecycleListeners. Callers lock
 * the registry while they change the callbacks or the registered flag.
 */
public final class ConnectivityRegistry {
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built registry.
     */
    public static volatile ConnectivityRegistry instance;

    public final Set<ConnectivityObserver.ConnectivityCallback> callbacks = new HashSet<>();
    /**
     * Changed only by callers; register and unregister do not touch it.
     */
    public boolean registered;
    public final ConnectivityReceiver receiver;

    /**
     * Uses the application context, so the receiver does not hold on to an activity.
     */
    public ConnectivityRegistry(Context context) {
        receiver = new ConnectivityReceiver(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; contexts passed to later calls are ignored.
     */
    public static ConnectivityRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (ConnectivityRegistry.class) {
                if (instance == null) {
                    instance = new ConnectivityRegistry(context);
                }
            }
        }
        return instance;
    }

    public final class ConnectivityReceiver extends BroadcastReceiver {
        public final Context context;
        public boolean connected;

        public ConnectivityReceiver(Context context) {
            this.context = context;
        }

        /** True when the receiver is registered. */
        public final boolean register() {
            // Read before registering, so a first broadcast that carries the same state counts as
            // no change.
            connected = isConnected();
            try {
                context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                return true;
            } catch (RuntimeException e) {
                e.printStackTrace();
                return false;
            }
        }

        public final void unregister() {
            try {
                context.unregisterReceiver(this);
            } catch (RuntimeException e) {
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which is logged here.
                e.printStackTrace();
            }
        }

        public final boolean isConnected() {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                return info != null && info.isConnected();
            } catch (RuntimeException e) {
                // Without ACCESS_NETWORK_STATE the state is unknown: assume connected.
                return true;
            }
        }

        @Override
        public final void onReceive(Context ctx, Intent intent) {
            boolean was = connected;
            connected = isConnected();
            // Example: with connected true, a broadcast that shows no network sets it false and
            // every callback gets false. A second broadcast still without a network changes
            // nothing and calls no one.
            if (was == connected) {
                return;
            }
            ArrayList<ConnectivityObserver.ConnectivityCallback> copy;
            // Locks the outer registry, the same lock callers hold while they change the
            // callbacks.
            synchronized (ConnectivityRegistry.this) {
                copy = new ArrayList<>(callbacks);
            }
            for (ConnectivityObserver.ConnectivityCallback callback : copy) {
                callback.onConnectivityChanged(connected);
            }
        }
    }
}

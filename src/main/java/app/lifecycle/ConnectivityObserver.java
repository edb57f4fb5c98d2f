/*
 * Lifecycle listener for connectivity monitoring, whose callback receives the connected state.
 */
package app.lifecycle;

public interface ConnectivityObserver extends LifecycleListener {

    public static interface ConnectivityCallback {

        public void onConnectivityChanged(boolean connected);
    }
}

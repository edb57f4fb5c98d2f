/*
 * Connectivity observer whose lifecycle methods do nothing, so it never registers a callback.
 */
package app.lifecycle;

public final class NoOpConnectivityObserver implements ConnectivityObserver {

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}

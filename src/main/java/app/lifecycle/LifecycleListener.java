/*
 * Callbacks a lifecycle owner sends to its listeners on start, stop and destroy.
 */
package app.lifecycle;

public interface LifecycleListener {

    public void onDestroy();

    public void onStart();

    public void onStop();
}

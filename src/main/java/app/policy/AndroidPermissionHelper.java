/*
 * Holds untyped callback and fallback references; onGranted does nothing here.
 */
package app.policy;

public class AndroidPermissionHelper {
    public Object callback;
    public Object fallback;

    public void onGranted() {
    }
}

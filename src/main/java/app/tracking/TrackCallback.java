/*
 * Two-way callback reporting whether a tracking operation succeeded or failed.
 */
package app.tracking;

public interface TrackCallback {
    void onSuccess();
    void onFailure();
}

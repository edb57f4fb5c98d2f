// Stand-in for the tracking SDK under androidx.lifecycle.track (not AndroidX; no registry serves it):
// the kind of a purchase event.
package androidx.lifecycle.track.data.info;

public enum EventSubType {
    CLICK
}

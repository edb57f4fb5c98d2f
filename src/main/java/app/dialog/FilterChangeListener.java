/*
 * A callback interface that hands a changed filter value, as an EventTracker, to its listener.
 */
package app.dialog;

import analytics.EventTracker;

public interface FilterChangeListener {
    void onFilterChanged(EventTracker model);
}

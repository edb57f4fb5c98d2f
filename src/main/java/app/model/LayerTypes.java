/*
 * Groups the layer subtypes. FilterLayer stores a filter intensity as an EventTracker, which is
 * null until setFilterIntensity is called.
 */
package app.model;

import analytics.EventTracker;

public final class LayerTypes {
    public static class FilterLayer extends Layer {
        public EventTracker filterIntensity;

        public void setFilterIntensity(EventTracker intensity) {
            this.filterIntensity = intensity;
        }
    }
}

// Stand-in for an attribution/tracking SDK packaged under androidx.lifecycle.track (not AndroidX; no
// registry serves it): what the app reports is kept in memory for a test to read.
package androidx.lifecycle.track;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackHelper {
    public static final class Event {
        public final String name;
        public final JSONObject params;

        Event(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }

    private static final TrackHelper INSTANCE = new TrackHelper();

    /** The attribution info given so far, merged. */
    public final Map<String, Object> afInfo = Collections.synchronizedMap(new HashMap<String, Object>());
    public volatile String abTest;
    public final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    private TrackHelper() {
    }

    public static TrackHelper getInstance() {
        return INSTANCE;
    }

    public void updateAfInfo(Map<String, Object> info) {
        if (info != null) {
            afInfo.putAll(info);
        }
    }

    public void updateAbTest(String group) {
        abTest = group;
    }

    public void event(String name, JSONObject params) {
        JSONObject copy = null;
        if (params != null) {
            try {
                copy = new JSONObject(params.toString());
            } catch (Exception e) {
                copy = params;
            }
        }
        events.add(new Event(name, copy));
    }
}

// Stand-in for the Umeng analytics SDK (no registry serves it): custom events are kept in memory,
// in the order sent, for a test to read.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    public static final class Event {
        public final String id;
        /** The single value, or null. */
        public final String value;
        /** The parameters, or null. */
        public final Map<String, String> params;

        Event(String id, String value, Map<String, String> params) {
            this.id = id;
            this.value = value;
            this.params = params;
        }
    }

    public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String id) {
        events.add(new Event(id, null, null));
    }

    public static void onEvent(Context context, String id, String value) {
        events.add(new Event(id, value, null));
    }

    public static void onEvent(Context context, String id, Map<String, String> params) {
        events.add(new Event(id, null, params == null ? null : new HashMap<>(params)));
    }
}

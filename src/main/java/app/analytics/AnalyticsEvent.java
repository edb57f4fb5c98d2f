/*
 * Collects string parameters for one numbered event and hands them to the shared TrackHelper as a
 * JSON object, under the name looked up for the event's number. Each setter writes one fixed key
 * in params, so calling it twice keeps only the last value. setParam and addParam both write the
 * key "param".
 */
package app.analytics;

import androidx.lifecycle.track.TrackHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A numbered analytics event. The name comes from the event table in
 * android.support.v4.media.b.eventName; each setter fills one parameter.
 */
public final class AnalyticsEvent {
    public final int type;
    /**
     * Keys map to the last value put. The map is copied into a new JSONObject on each send, so the
     * same event can be sent more than once.
     */
    public final Map<String, String> params = new HashMap<>();

    public AnalyticsEvent(int type) {
        this.type = type;
    }

    public final void putValue(String value) {
        params.put("value", value);
    }

    public final void setFlag(String flag) {
        params.put("flag", flag);
    }

    public final void setDuration(String duration) {
        params.put("duration", duration);
    }

    public final void setError(String error) {
        params.put("error", error);
    }

    public final void setTarget(String target) {
        params.put("target", target);
    }

    public final void setResult(String result) {
        params.put("result", result);
    }

    public final void setParam(String param) {
        params.put("param", param);
    }

    public final void addParam(String param) {
        params.put("param", param);
    }

    public final void setExtra(String extra) {
        params.put("extra", extra);
    }

    public final void setFrom(String from) {
        params.put("from", from);
    }

    public final void setType(String type) {
        params.put("type", type);
    }

    /**
     * Same effect as send.
     */
    public final void report() {
        send();
    }

    public final void send() {
        // The name is looked up from type when the event is sent, not when it is built.
        TrackHelper.getInstance().event(android.support.v4.media.b.eventName(type), new JSONObject(params));
    }
}

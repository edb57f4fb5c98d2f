/*
 * Builds paywall tracking events and sends them through TrackHelper as JSON parameters. report
 * sends the retention-panel event at once. buildEvent only creates an Event named after the
 * subtype, and nothing is sent until upload is called. Both tag the event with the session's
 * eventName under "from", so session must not be null.
 */
package app.analytics;

import androidx.lifecycle.track.TrackHelper;
import androidx.lifecycle.track.data.info.EventSubType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import app.purchase.PurchaseSession;

/**
 * Paywall events sent to the tracker.
 */
public final class Analytics {

    /** A retention panel was shown for the given cancel id. */
    public static void report(String cancelId, PurchaseSession session) {
        try {
            JSONObject params = new JSONObject();
            params.put("id", cancelId);
            params.put("from", session.eventName());
            TrackHelper.getInstance().event("cal_sub_cancel_show", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static Event buildEvent(EventSubType type, String productId, PurchaseSession session, Object extra) {
        // Lower-cases with the root locale so the device language cannot change letters; a subtype
        // constant named SHOW would give cal_sub_show.
        return new Event("cal_sub_" + type.name().toLowerCase(Locale.ROOT), productId, session, extra);
    }

    public static final class Event {
        public final String name;
        public final String productId;
        public final PurchaseSession session;
        public final Object extra;

        public Event(String name, String productId, PurchaseSession session, Object extra) {
            this.name = name;
            this.productId = productId;
            this.session = session;
            this.extra = extra;
        }

        public void upload() {
            try {
                JSONObject params = new JSONObject();
                params.put("product_id", productId);
                params.put("from", session.eventName());
                // A null extra is sent as JSON null so the key stays present, because putting
                // plain null into a JSONObject removes the key.
                params.put("extra", extra == null ? JSONObject.NULL : extra);
                TrackHelper.getInstance().event(name, params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Keeps the attribution result (user type, campaign and media source) in a lazily created
 * singleton. The constructor loads these values from the "track_info" preferences.
 * updateFromAttribution classifies an attribution data map as Organic or Buy and persists all
 * three fields together only when the new type ranks above the stored one.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import app.storage.PrefsStore;

import java.util.Map;

public final class AttributionTracker {

    public static AttributionTracker instance;

    public UserType userType;
    public String campaign;
    public String mediaSource;

    public AttributionTracker() {
        SharedPreferences sp = app.core.AppContext.getContext().getSharedPreferences("track_info", Context.MODE_PRIVATE);
        // The default of -100 matches no UserType value, so a first launch falls through to
        // Unknown.
        int typeValue = sp.getInt("user_type", -100);
        UserType type = UserType.Unknown;
        for (UserType item : UserType.values()) {
            if (item.value == typeValue) {
                type = item;
                break;
            }
        }
        this.userType = type;
        this.campaign = sp.getString("campaign", null);
        this.mediaSource = sp.getString("media_source", null);
    }

    public static AttributionTracker getInstance() {
        if (instance == null) {
            instance = new AttributionTracker();
        }
        return instance;
    }

    // The stored user type is only ever upgraded, never downgraded.
    public final boolean updateFromAttribution(Map<String, Object> data) {
        // A missing or empty af_status counts as "organic". Any other value, not only one specific
        // string, becomes Buy.
        String status = getStringOrDefault(data, "af_status", "organic");
        UserType type = UserType.Buy;
        if (status.equals("organic")) {
            type = UserType.Organic;
        }
        // Ranks by value. Stored Unknown(-1) and incoming Organic(0): 0 > -1, so it is saved.
        // Stored Organic and incoming Buy: 2 > 0, saved. Stored Buy and incoming Organic: 0 > 2 is
        // false, so nothing changes and the method returns false. An equal type also returns
        // false.
        if (type.value > this.userType.value) {
            this.userType = type;
            this.campaign = getStringOrDefault(data, "campaign_name", "");
            this.mediaSource = getStringOrDefault(data, "media_source", "organic");
            // All three values are written in one commit under the same name the constructor reads
            // from.
            new PrefsStore("track_info").commitValues(
                    new Pair<>("user_type", this.userType.value),
                    new Pair<>("campaign", this.campaign),
                    new Pair<>("media_source", this.mediaSource));
            return true;
        }
        return false;
    }

    /**
     * Returns the default for an absent key, a null value or a value whose toString is empty; the
     * map itself must not be null.
     */
    public static String getStringOrDefault(Map<String, Object> map, String key, String defaultValue) {
        Object value = map.get(key);
        if (value == null) {
            return defaultValue;
        }
        String string = value.toString();
        if (string.isEmpty()) {
            return defaultValue;
        }
        return string;
    }
}

/*
 * Parses one slot entry from JSON; missing keys fall back to an empty string, false, or a zero
 * daily limit.
 */
package ads;

import android.text.TextUtils;

import org.json.JSONObject;

import admodel.AdQuota;

/**
 * One configured ad slot: {"name", "id", "enabled", "daily_limit"}.
 */
public final class AdSource {
    public String name;
    public String id;
    public boolean enabled;
    public AdQuota quota;

    public AdSource(JSONObject json) {
        name = json.optString("name", "");
        id = json.optString("id", "");
        enabled = json.optBoolean("enabled", false);
        quota = new AdQuota(json.optInt("daily_limit", 0));
    }

    public boolean isAvailable() {
        // The id is what AdSession.start loads, so an empty id makes the slot unusable.
        return enabled && !TextUtils.isEmpty(id);
    }
}

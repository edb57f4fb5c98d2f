package app.adconfig;

import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

import ads.AdSource;
import adslot.AdSlot;

/**
 * The ad slots of the start config, keyed by placement. Slots the config leaves out are absent.
 */
public final class AdConfigCache {
    public final Map<AdSlot, AdSource> slots = new EnumMap<>(AdSlot.class);

    public AdConfigCache() {
    }

    /** Reads the config's "ads" object; null gives an empty cache. */
    public AdConfigCache(JSONObject ads) {
        if (ads == null) return;
        // Each slot is looked up by its enum name, so unknown keys in the config are ignored.
        for (AdSlot slot : AdSlot.values()) {
            JSONObject entry = ads.optJSONObject(slot.name());
            // Missing or non-object entries are skipped, which leaves the slot absent.
            if (entry != null) {
                slots.put(slot, new AdSource(entry));
            }
        }
    }

    public AdSource findSource(AdSlot slot) {
        return slots.get(slot);
    }
}

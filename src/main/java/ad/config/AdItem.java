/*
 * Holds one configured ad entry: a banner image URL, plus the ConfigItem whose id matches the
 * entry's "id" field in a supplied list. Subclasses reuse the JSON constructor and may override
 * getName.
 */
package ad.config;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

import config.ConfigItem;

public class AdItem {
    public String bannerUrl;
    public ConfigItem adapter;

    public AdItem() {
    }

    public AdItem(JSONObject json, List<ConfigItem> ads) {
        String id = json.optString("id");
        adapter = findAdapter(ads, id);
        bannerUrl = json.optString("banner", "");
    }

    /**
     * Returns null for a null or empty id, and also when nothing matches. With duplicate ids, the
     * first match in list order wins.
     */
    public static ConfigItem findAdapter(List<ConfigItem> ads, String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (ConfigItem item : ads) {
            if (id.equals(item.id)) {
                return item;
            }
        }
        return null;
    }

    public String getName() {
        return adapter.name;
    }
}

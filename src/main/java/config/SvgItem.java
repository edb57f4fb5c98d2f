package config;

import org.json.JSONObject;

/** An item of format "svg": its VIP preview is the user's own picture. */
public class SvgItem extends ConfigItem {
    /**
     * All parsing is ConfigItem's. This type only marks the format.
     */
    public SvgItem(JSONObject json) {
        super(json);
    }
}

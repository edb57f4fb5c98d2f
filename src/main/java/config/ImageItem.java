package config;

import org.json.JSONObject;

/** An item of format "image": its VIP preview is the user's own picture. */
public class ImageItem extends ConfigItem {
    /**
     * All parsing is ConfigItem's. This type only marks the format.
     */
    public ImageItem(JSONObject json) {
        super(json);
    }
}

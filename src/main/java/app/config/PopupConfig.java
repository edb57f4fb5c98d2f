/*
 * Base popup settings read from JSON, each with a default when its key is absent: total count 3,
 * show count 1, close-button alpha 0.5, close-button delay 1.
 */
package app.config;

import org.json.JSONObject;

public class PopupConfig {

    public int totalCount;

    public int showCount;

    public float clsBtnAlpha;

    public int clsBtnDelay;

    public PopupConfig(JSONObject json) {
        this.totalCount = json.optInt("show_total_count", 3);
        this.showCount = json.optInt("show_count", 1);
        this.clsBtnAlpha = (float)json.optDouble("cls_btn_alpha", 0.5D);
        this.clsBtnDelay = json.optInt("cls_btn_delay_show", 1);
    }
}

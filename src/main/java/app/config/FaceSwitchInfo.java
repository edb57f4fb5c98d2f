/*
 * Reads a face-switch flag and three ids from JSON; a null object leaves switcher false and the
 * ids null, while absent keys give empty strings.
 */
package app.config;

import org.json.JSONObject;

public final class FaceSwitchInfo {
    public boolean switcher = false;
    public String oldId;
    public String cartoonId;
    public String hairId;

    public FaceSwitchInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        this.switcher = jsonObject.optBoolean("switcher");
        this.oldId = jsonObject.optString("old_id");
        this.cartoonId = jsonObject.optString("cartoon_id");
        this.hairId = jsonObject.optString("hair_id");
    }

}

/*
 * Extends the popup settings with a cancel button's id and title, a retention flag that defaults
 * to false, and an optional reconfirmation block.
 */
package app.config;

import org.json.JSONObject;

public final class PurchaseConfig extends PopupConfig {

    public String cancelBtnTitle;

    public PurchaseButton.ReconfirmInfo reconfirmInfo;

    public boolean closeRetentionEnter;

    public String cancelId;

    public PurchaseConfig(JSONObject json) {
        super(json);
        this.cancelId = json.optString("cancel_id");
        this.cancelBtnTitle = json.optString("cancel_btn_title");
        this.closeRetentionEnter = json.optBoolean("is_close_retention_enter_home", false);
        // reconfirmInfo stays null unless reconfirm_info holds a JSON object.
        JSONObject reconfirmJson = json.optJSONObject("reconfirm_info");
        if (reconfirmJson != null) {
            this.reconfirmInfo = new PurchaseButton.ReconfirmInfo(reconfirmJson);
        }
    }
}

/*
 * Parses one purchase button from JSON into display strings, a checked flag and an optional
 * reconfirmation block; absent string keys become empty strings, except the bottom agreement text,
 * which becomes null.
 */
package app.config;

import org.json.JSONObject;

public final class PurchaseButton {
    public String id;
    public String bottomAgreementContent;
    public ReconfirmInfo reconfirm;
    public String timeLimitLabel;
    public String period;
    public String currentPrice;
    public String originalPrice;
    public String buyBtnTitle;
    public boolean checked;

    /**
     * jsonObject must be non-null; a missing is_checked gives false.
     */
    public PurchaseButton(JSONObject jsonObject) {
        this.id = jsonObject.optString("id");
        this.period = jsonObject.optString("period");
        this.currentPrice = jsonObject.optString("current_price");
        this.originalPrice = jsonObject.optString("original_price");
        this.timeLimitLabel = jsonObject.optString("time_limit_label");
        this.buyBtnTitle = jsonObject.optString("buy_btn_title");
        this.checked = jsonObject.optBoolean("is_checked");
        // The null fallback lets callers tell a missing agreement text from an empty one.
        this.bottomAgreementContent = jsonObject.optString("bottom_agreement_content", null);
        // reconfirm stays null when reconfirm_info is absent or is not an object.
        final JSONObject reconfirmJson = jsonObject.optJSONObject("reconfirm_info");
        if (reconfirmJson != null) {
            this.reconfirm = new ReconfirmInfo(reconfirmJson);
        }
    }
    /**
     * Three reconfirmation texts plus an auto-jump flag that is true when is_auto_jump is absent;
     * PurchaseConfig builds this type too.
     */
    public static final class ReconfirmInfo {
        public String top;
        public String middle;
        public String bottom;
        public boolean autoJump;

        public ReconfirmInfo(JSONObject jsonObject) {
            this.top = jsonObject.optString("top");
            this.middle = jsonObject.optString("middle");
            this.bottom = jsonObject.optString("bottom");
            this.autoJump = jsonObject.optBoolean("is_auto_jump", true);
        }
    }
}

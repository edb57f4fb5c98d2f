/*
 * Reads privacy-dialog settings from JSON, falling back to the app's string resources for both tip
 * texts when their keys are absent.
 */
package app.config;

import app.core.AppContext;

import org.json.JSONObject;

import com.pelrevio.cam.dr.R;

public final class PrivacyAgreementInfo {
    public boolean isShowDialog = true;

    public boolean isShowAdsPermission = false;

    public String firstTips;

    public String secondTips;

    /**
     * Needs a non-null json and a ready AppContext.getContext(), because both default strings are
     * looked up before optString runs, even when the keys are present.
     */
    public PrivacyAgreementInfo(JSONObject json) {
        this.isShowDialog = json.optBoolean("is_show_dialog", true);
        this.isShowAdsPermission = json.optBoolean("is_show_ads_permission");
        this.firstTips = json.optString("first_tips", AppContext.getContext().getString(R.string.privacy_first_tips));
        this.secondTips = json.optString("second_tips", AppContext.getContext().getString(R.string.privacy_second_tips));
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("PrivacyAgreementInfo{isShowDialog=");
        builder.append(this.isShowDialog);
        builder.append(", firstTips='");
        builder.append(this.firstTips);
        builder.append('\'');
        builder.append(", secondTips='");
        builder.append(this.secondTips);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    /**
     * Used when there is no JSON: the dialog flag keeps its true initializer, the ads-permission
     * flag stays false, and both tips come from the same string resources.
     */
    public PrivacyAgreementInfo() {
        this.firstTips = AppContext.getContext().getString(R.string.privacy_first_tips);
        this.secondTips = AppContext.getContext().getString(R.string.privacy_second_tips);
    }
}

/*
 * Reads customer-service contacts, visibility flags for the settings and home screens, and a test
 * account from JSON, and as a side effect updates the shared purchase status.
 */
package app.config;

import com.pelrevio.cam.dr.settings.SettingsActivity;

import app.tracking.DeviceIdHelper;

import app.user.PurchaseStatus;

import org.json.JSONObject;

public final class ServiceConfig {
    public String qq;
    public String phone;
    public String wechat;
    public String testAccount;
    public boolean showSubCancel = true;
    public boolean showCustomerService = false;
    public boolean showFaceFunction = false;
    public String homeCustomerServiceUrl;
    public boolean showInnerSubEnter;

    /**
     * Keeps the field defaults and leaves the purchase status untouched.
     */
    public ServiceConfig() {
    }

    public ServiceConfig(JSONObject json) {
        this.showInnerSubEnter = json.optBoolean("is_show_inner_sub_enter", true);
        this.showCustomerService = json.optBoolean("is_show_settings_customer_service", false);
        this.phone = json.optString("phone");
        this.qq = json.optString("qq");
        this.wechat = json.optString("wechat");
        this.showSubCancel = json.optBoolean("is_show_settings_sub_cancel", true);
        this.showFaceFunction = json.optBoolean("is_show_face_function", false);
        this.testAccount = json.optString("test_use_account");
        json.optString("normal_vip_sku");
        this.homeCustomerServiceUrl = json.optString("home_customer_service_url");
        // Hashes the device's Android id and compares it with test_use_account; the result
        // overwrites the shared purchased flag either way, so a parse with no match sets it to
        // false.
        try {
            PurchaseStatus.INSTANCE.isPurchased = SettingsActivity.hashAccount(DeviceIdHelper.getAndroidId()).equals(this.testAccount);
        } catch (Exception exception) {
            // Any exception is only printed, and the flag keeps its earlier value.
            exception.printStackTrace();
        }
    }
}

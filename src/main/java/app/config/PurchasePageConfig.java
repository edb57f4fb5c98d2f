/*
 * Extends the popup settings with three flags that default to true and a list of purchase buttons
 * parsed from the btns array.
 */
package app.config;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchasePageConfig extends PopupConfig {
    /**
     * Holds PurchaseButton items; it is null when btns is absent or when no entry has a non-empty
     * id, and it is never an empty list.
     */
    public ArrayList buttons;
    public boolean showBottomAgreement;
    public boolean clickBuyBtn;
    public boolean serviceChecked;

    public PurchasePageConfig(JSONObject json) {
        super(json);
        this.showBottomAgreement = json.optBoolean("is_show_bottom_agreement", true);
        this.clickBuyBtn = json.optBoolean("is_click_buy_btn", true);
        this.serviceChecked = json.optBoolean("is_service_checked", true);
        final JSONArray array = json.optJSONArray("btns");
        if (array != null) {
            final ArrayList<PurchaseButton> list = new ArrayList<PurchaseButton>();
            for (int i = 0; i < array.length(); ++i) {
                final PurchaseButton purchaseButton = new PurchaseButton(array.optJSONObject(i));
                // Entries with a missing or empty id are dropped: [{id:""},{id:"a"}] keeps only
                // button a.
                if (!TextUtils.isEmpty(purchaseButton.id)) {
                    list.add(purchaseButton);
                }
            }
            ArrayList<PurchaseButton> buttons;
            // Stores null instead of an empty list, so one null check covers both the missing and
            // the all-dropped case.
            if (!list.isEmpty()) {
                buttons = list;
            } else {
                buttons = null;
            }
            this.buttons = buttons;
        }
    }
}

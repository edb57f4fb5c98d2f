package product;

import org.json.JSONObject;

/**
 * One product of the pay server's catalog; skuId equals the paywall button id.
 */
public final class ProductDetails {
    public String skuId;
    public String cycle;
    public String price;
    public String type;
    public String priceDis;

    /**
     * The keys match RefundParams.toJson, so a saved record reads back.
     */
    public ProductDetails(JSONObject json) {
        // optString gives an empty string for a missing key, so no field is null.
        this.skuId = json.optString("sku");
        this.cycle = json.optString("cycle");
        this.price = json.optString("price");
        this.type = json.optString("type");
        this.priceDis = json.optString("price_dis");
    }
}

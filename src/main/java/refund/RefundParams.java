/*
 * Wraps one paid order with its display texts and refund status, and converts it to and from the
 * JSON object stored per record in the records file. The product is written under the same keys
 * ProductDetails reads, the payment info as its own JSON object, and the status by its enum name,
 * so a saved record reads back with the same values.
 */
package refund;

import org.json.JSONException;
import org.json.JSONObject;

import app.pay.PayOrderInfo;
import product.ProductDetails;
import product.PurchaseRequest;

/**
 * One paid order in the refund records, with whether a refund was requested.
 */
public final class RefundParams {
    public enum RefundStatus {
        none,
        requested
    }

    public PurchaseRequest order;
    public RefundOrderInfo info;
    public RefundStatus status = RefundStatus.none;

    public RefundParams(PurchaseRequest order) {
        this.order = order;
        this.info = new RefundOrderInfo(order);
    }

    RefundParams(JSONObject json) {
        this(new PurchaseRequest(new ProductDetails(json.optJSONObject("product")),
                new PayOrderInfo(json.optJSONObject("info"))));
        // A record without a status field reads as none; a present status string must match an
        // enum name exactly.
        status = RefundStatus.valueOf(json.optString("status", RefundStatus.none.name()));
    }

    JSONObject toJson() throws JSONException {
        ProductDetails product = order.product;
        JSONObject productJson = new JSONObject()
                .put("sku", product.skuId)
                .put("cycle", product.cycle)
                .put("price", product.price)
                .put("type", product.type)
                .put("price_dis", product.priceDis);
        return new JSONObject()
                .put("product", productJson)
                .put("info", order.info.json)
                .put("status", status.name());
    }

    /** Rewrites the records file with this record's current status. */
    public void update() {
        RefundRecords.save();
    }
}

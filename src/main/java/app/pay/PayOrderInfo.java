/*
 * Copies the fields of a payment response object into strings, reading snake_case JSON keys such
 * as out_trade_no. optString returns an empty string for a missing key, so none of these fields is
 * null after construction. A null json throws NullPointerException on the first read.
 */
package app.pay;

import org.json.JSONObject;

public final class PayOrderInfo {
    public String code;
    public String msg;
    public String outTradeNo;
    public String tradeNo;
    public String totalAmount;
    public String sellerId;
    public String timestamp;
    /**
     * The source object is kept whole, so keys not copied into fields are still reachable.
     */
    public JSONObject json;

    public PayOrderInfo(JSONObject json) {
        this.json = json;
        this.outTradeNo = json.optString("out_trade_no");
        this.tradeNo = json.optString("trade_no");
        this.totalAmount = json.optString("total_amount");
        this.sellerId = json.optString("seller_id");
        this.msg = json.optString("msg");
        this.timestamp = json.optString("timestamp");
        this.code = json.optString("code");
    }

    @Override
    public String toString() {
        // Labels in the output use the JSON key names, not the Java field names.
        StringBuilder sb = android.support.v4.media.a_2.j("PayOrderInfo{code='");
        android.support.v4.media.b.p(sb, this.code, '\'', ", msg='");
        android.support.v4.media.b.p(sb, this.msg, '\'', ", out_trade_no='");
        android.support.v4.media.b.p(sb, this.outTradeNo, '\'', ", trade_no='");
        android.support.v4.media.b.p(sb, this.tradeNo, '\'', ", total_amount='");
        android.support.v4.media.b.p(sb, this.totalAmount, '\'', ", seller_id='");
        android.support.v4.media.b.p(sb, this.sellerId, '\'', ", timestamp='");
        return android.support.v4.media.d_2.i(sb, this.timestamp, '\'', '}');
    }
}

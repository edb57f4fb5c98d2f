/*
 * Pairs a catalog product with its payment result; the trade number and refund amount are read
 * straight from the payment info, so info must not be null.
 */
package product;

import app.pay.PayOrderInfo;

/**
 * A paid order: the product and Alipay's trade response.
 */
public final class PurchaseRequest {
    public final ProductDetails product;
    public final PayOrderInfo info;

    public PurchaseRequest(ProductDetails product, PayOrderInfo info) {
        this.product = product;
        this.info = info;
    }

    public String getTradeNo() {
        return info.tradeNo;
    }

    public String getRefundAmount() {
        return info.totalAmount;
    }
}

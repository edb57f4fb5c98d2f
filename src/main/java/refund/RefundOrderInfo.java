/*
 * Builds the two text lines of one order row: the SKU as title, and as detail the trade number and
 * the paid total amount behind fixed Chinese labels.
 */
package refund;

import product.PurchaseRequest;

/**
 * What the refund screens show of an order.
 */
public final class RefundOrderInfo {
    public final PurchaseRequest order;

    public RefundOrderInfo(PurchaseRequest order) {
        this.order = order;
    }

    public CharSequence getTitle() {
        return order.product.skuId;
    }

    public CharSequence getDetail() {
        return "订单号：" + order.getTradeNo() + "  金额：" + order.getRefundAmount();
    }
}

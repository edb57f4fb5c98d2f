package app.pay;

import product.ProductItem;

/**
 * Holds the host and product item that are read when the query result returns.
 */
public final class PayRequest extends PayApi {
    public final PayHost host;
    public final ProductItem listener;

    public PayRequest(PayHost helper, ProductItem listener) {
        this.host = helper;
        this.listener = listener;
    }
}

package app.pay;

import product.ProductDetails;

/**
 * Pairs a PayHost with the product being bought. The field named listener holds ProductDetails,
 * which PayStatusCallback reads later.
 */
public final class PayRequest extends PayApi {
    public final PayHost host;
    public final ProductDetails listener;

    public PayRequest(PayHost helper, ProductDetails listener) {
        this.host = helper;
        this.listener = listener;
    }
}

/*
 * Looks up one product id in a loaded catalog. It starts the order on the first product whose
 * skuId matches, or reports an error to the same request.
 */
package billing.fetch;

import java.util.List;

import billing2.CreateOrderRequest;
import billing2.ProductCatalog;
import product.ProductDetails;

/**
 * Creates the order once the catalog holding the wanted product has loaded.
 */
public final class ProductFetchListener implements ProductCatalog.ProductsListener {
    public final CreateOrderRequest request;
    public final String productId;

    public ProductFetchListener(CreateOrderRequest request, String productId) {
        this.request = request;
        this.productId = productId;
    }

    @Override
    public void onProductsLoaded(List<ProductDetails> products) {
        if (products != null) {
            for (ProductDetails product : products) {
                // The match is exact and case-sensitive. The loop returns at the first match, so a
                // duplicate skuId later in the list is never ordered.
                if (product.skuId.equals(productId)) {
                    request.createOrder(product);
                    return;
                }
            }
        }
        // Reached on a null list, an empty list or no match, and productId goes into the message
        // as given.
        request.onError(new Exception("product not found: " + productId));
    }
}

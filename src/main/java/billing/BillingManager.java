package billing;

import java.util.List;

import billing2.ProductCatalog;
import product.ProductDetails;
import subscription.SubscriptionStatus;

/**
 * Owns the subscription state the pay server reports and the product catalog.
 */
public final class BillingManager {
    public SubscriptionStatus subscriptionStatus = SubscriptionStatus.NotSubscribed;
    /** The server's sign_status ("unsign" once the agreement is cancelled). */
    public String signType;
    public List<ProductDetails> products;

    public ProductDetails findProduct(String sku) {
        // Until the catalog has loaded, every lookup returns null.
        if (products == null) {
            return null;
        }
        for (ProductDetails product : products) {
            if (product.skuId.equals(sku)) {
                return product;
            }
        }
        return null;
    }

    /** Asks the server for the user's status and loads the catalog. */
    public void refresh() {
        // No callback here, so the call only updates subscriptionStatus and signType.
        new PurchaseVerifyCall(this, null, null).execute();
        ProductCatalog catalog = new ProductCatalog();
        // Each catalog reply replaces the whole list.
        catalog.listener = list -> products = list;
        catalog.fetchProducts();
    }
}

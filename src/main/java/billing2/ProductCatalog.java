/*
 * Loads the product list from the server and keeps it in memory and in a cache file. fetchProducts
 * answers at once from cachedProducts when both it and a listener are set; otherwise it starts a
 * single background load guarded by loading. A successful reply is parsed, kept in cachedProducts
 * and written to disk. On failure the cached file is parsed into products instead, so
 * cachedProducts stays unset and the next fetch asks the server again. Both paths clear loading
 * and post a task to the main thread when a listener exists.
 */
package billing2;

import android.text.TextUtils;

import app.core.AppContext;
import analytics.EventTracker;
import app.storage.FileUtils;
import product.ProductDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductCatalog extends ApiRequest {
    public interface ProductsListener {

        void onProductsLoaded(List<ProductDetails> products);
    }

    /**
     * Set before a background load starts and cleared in onSuccess and onError, so repeated
     * fetchProducts calls do not start overlapping loads.
     */
    public boolean loading;
    public ArrayList<ProductDetails> cachedProducts;
    public ArrayList<ProductDetails> products;
    public File cacheFile = new File(AppContext.getContext().getCacheDir(), "query_product_info.data");
    public ProductsListener listener;

    public ProductCatalog() {
        super("cn/track/product");
    }

    @Override
    public final void onError(Exception error) {
        String text = FileUtils.readText(cacheFile.getPath());
        //从缓存中拿数据
        products = (ArrayList<ProductDetails>) parseProducts(text);
        if (listener != null)
            AppContext.runOnMainThread(new androidx.core.widget.b(this, 5));
        loading = false;
        HashMap<String, String> params = new HashMap<>();
        params.put("QueryProductInfo", error.getLocalizedMessage());
        EventTracker.trackEventWithParams("billing", params);
    }

    @Override
    public final void onSuccess(String body) {
        List<ProductDetails> list;
        List products = list = parseProducts(body);
        cachedProducts = (ArrayList<ProductDetails>) products;
        // Only a body that parsed is written, so a bad reply never overwrites the last good cache.
        if (list != null) FileUtils.writeBytes(body.getBytes(), cacheFile.getPath());
        if (listener != null)
            AppContext.runOnMainThread(new androidx.core.widget.c(this, 7));
        loading = false;
    }

    /**
     * Expects a top-level JSON array. An empty body or any exception yields null rather than a
     * partial list. A non-object element becomes null from optJSONObject and is passed to the
     * ProductDetails constructor as is.
     */
    public final List<ProductDetails> parseProducts(String body) {
        try {
            if (TextUtils.isEmpty(body))
                return null;

            ArrayList<ProductDetails> list = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(body);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                ProductDetails data = new ProductDetails(jsonObject);
                list.add(data);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void fetchProducts() {
        // A cached list with no listener falls to the else branch and may start a new load.
        if (cachedProducts != null && listener != null) {
            listener.onProductsLoaded(cachedProducts);
        } else if (!loading) {
            loading = true;
            AppContext.postOnBackground(new androidx.core.widget.d_2(this, 4));
        }
    }
}

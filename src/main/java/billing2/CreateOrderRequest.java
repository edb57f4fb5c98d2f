/*
 * Creates a payment order. createOrder remembers the product and POSTs its cycle, price, sku and
 * type with the device id. A reply carrying a non-empty order_str is handed to the main thread
 * together with that string. Any other reply, a parse failure or a JSON build error ends in
 * onError. onError posts the error to the main thread when a listener is set and logs a "billing"
 * event keyed CreateOrder.
 */
package billing2;

import android.text.TextUtils;

import anim.SharedLayoutAnimator;
import app.core.AppContext;
import app.task.TaskRunnable;
import analytics.EventTracker;
import app.tracking.DeviceIdHelper;
import product.ProductDetails;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/** 生成订单 */
public final class CreateOrderRequest extends ApiRequest {

  public ProductDetails order;
  public Listener listener;

  public interface Listener {
  }

  public CreateOrderRequest(Listener listener) {
    super("cn/trade/alipay/app/pay/period/create");
    this.listener = listener;
  }

  public final void createOrder(ProductDetails order) {
    try {
      this.order = order;
      JSONObject reqData = new JSONObject();
      reqData.put("app_id", "YOUR_APP_ID");
      reqData.put("device_id", DeviceIdHelper.getAndroidId());
      reqData.put("order_cycle", order.cycle);
      reqData.put("order_price", order.price);
      reqData.put("order_sku", order.skuId);
      reqData.put("order_type", order.type);
      // The discounted price is sent only for trial orders; for example, type "month" sends "0".
      reqData.put("order_price_dis", "trial".equals(order.type) ? order.priceDis : "0");
      sendPost(reqData);
    } catch (JSONException e) {
      onError(e);
    }
  }

  @Override
  public final void onError(Exception error) {
    Objects.toString(error);
    if (listener != null) AppContext.runOnMainThread(new TaskRunnable(this, error, 4));
    HashMap<String, String> params = new HashMap<>();
    params.put("CreateOrder", error.getLocalizedMessage());
    EventTracker.trackEventWithParams("billing", params);
  }

  @Override
  public final void onSuccess(String body) {
    try {
      JSONObject respData = new JSONObject(body);
      if (isSuccess(respData)) {
        String orderStr = respData.optString("order_str");
        // A null listener also drops to onError below, so a good reply is then logged as a
        // CreateOrder failure.
        if (!TextUtils.isEmpty(orderStr) && listener != null) {
          AppContext.runOnMainThread(new SharedLayoutAnimator(this, orderStr, 3));
          return;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Reached for a failed status check, an empty order_str, a missing listener or a parse error.
    onError(new Exception("请求或解析失败"));
  }
}

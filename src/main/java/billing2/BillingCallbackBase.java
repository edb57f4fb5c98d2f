/*
 * Asks the server for this device's subscription state with a GET carrying app_id and device_id. A
 * parsed reply is handed to the main thread as a UserStatusTask. A failure posts a task there and
 * logs a "billing" event keyed QueryUserStatus.
 */
package billing2;

import app.core.AppContext;
import analytics.EventTracker;
import app.tracking.DeviceIdHelper;

import java.util.HashMap;

import org.json.JSONObject;

/** 查询用户状态 */
public abstract class BillingCallbackBase extends ApiRequest {
  public BillingCallbackBase() {
    super("cn/trade/user/status");
  }

  public abstract void onUserStatus(boolean effective, boolean signed, String sku);

  @Override
  public final void onError(Exception error) {
    AppContext.runOnMainThread(new androidx.core.widget.a_2(this, 8));
    HashMap<String, String> params = new HashMap<>();
    params.put("QueryUserStatus", error.getLocalizedMessage());
    EventTracker.trackEventWithParams("billing", params);
  }

  @Override
  public final void onSuccess(String body) {
    try {
      JSONObject respData = new JSONObject(body);
      // Only the exact string "effective" counts; a missing user_status reads as "" and gives
      // false.
      boolean effective = "effective".equals(respData.optString("user_status"));
      String status = respData.optString("sign_status");
      AppContext.runOnMainThread(
        new UserStatusTask(
          this,
          effective,
          status));
    } catch (Exception e) {
      e.printStackTrace();
      // A body that fails to parse skips the retry path and goes straight to onError.
      onError(new Exception("请求或解析失败"));
    }
  }

  public final void queryStatus() {
    HashMap<String, String> requestData = new HashMap<>();
    // sendGet already prefixes app_id, so it appears twice in the query.
    requestData.put("app_id", "YOUR_APP_ID");
    requestData.put("device_id", DeviceIdHelper.getAndroidId());
    sendGet(requestData);
  }
}

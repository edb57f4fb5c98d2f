/*
 * Asks the server for the state of a payment, turns its trade_status string into a TradeStatus and
 * hands that to the main thread. A reply the server marks as not successful posts a different task
 * and logs nothing. Transport and parse failures go through onError, which posts its own task and
 * logs a "billing" event keyed QueryPayResult.
 */
package billing2;

import analytics.EventTracker;
import app.core.AppContext;
import editor.ActionRunnable;

import java.util.HashMap;

import org.json.JSONObject;

/** 查询订单状态 */
public abstract class PayQueryRequest extends ApiRequest {

  /**
   * Each constant's code is the exact string the server sends, and matching is case-sensitive.
   */
  public enum TradeStatus {
    OTHER("other"),
    UNKOWN("unkown"),
    WAIT_BUYER_PAY("WAIT_BUYER_PAY"),
    TRADE_CLOSED("TRADE_CLOSED"),
    TRADE_SUCCESS("TRADE_SUCCESS"),
    TRADE_FINISHED("TRADE_FINISHED");

    public String code;

    TradeStatus(String code) {
      this.code = code;
    }
  }

  public PayQueryRequest() {
    super("cn/trade/alipay/query");
  }

  public abstract void handleStatus(TradeStatus status);

  @Override
  public final void onError(Exception error) {
    AppContext.runOnMainThread(new androidx.core.widget.a_2(this, 7));
    HashMap<String, String> params = new HashMap<>();
    params.put("QueryPayResult", error.getLocalizedMessage());
    EventTracker.trackEventWithParams("billing", params);
  }

  @Override
  public final void onSuccess(String body) {
    try {
      JSONObject respData = new JSONObject(body);
      Runnable runnable;
      if (isSuccess(respData)) {
        String status = respData.optString("trade_status");
        // Unmatched or missing statuses fall back to OTHER. For example, "TRADE_SUCCESS" maps to
        // TRADE_SUCCESS, while "" maps to OTHER.
        TradeStatus code = TradeStatus.OTHER;
        TradeStatus[] values = TradeStatus.values();
        for (TradeStatus value : values) {
          if (value.code.equals(status)) {
            code = value;
            break;
          }
        }
        runnable = new ActionRunnable(this, code, 2);
      } else {
        runnable = new androidx.core.widget.d_2(this, 3);
      }
      AppContext.runOnMainThread(runnable);
    } catch (Exception e) {
      e.printStackTrace();
      // The parse error's own message is appended to the generic text that gets logged.
      onError(new Exception("请求或解析失败" + e.getLocalizedMessage()));
    }
  }
}

/*
 * Submits a refund application for an order. applyRefund POSTs trade_no, out_trade_no, the refund
 * amount and the reason, together with the device id. A reply that passes isSuccess posts a task
 * to the main thread. Anything else, including a parse failure or a JSON build error, goes to
 * onError, which posts a different task and logs a "billing" event keyed OrderRefundApply.
 */
package billing2;

import app.core.AppContext;
import analytics.EventTracker;
import app.tracking.DeviceIdHelper;
import refund.RefundParams;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ailpay 订单退款申请
 */
public abstract class RefundRequest extends ApiRequest {

    public RefundRequest() {
        super("cn/trade/alipay/refund/apply");
    }

    public abstract void onApplyResult(boolean result);

    @Override
    public final void onError(Exception error) {
        AppContext.runOnMainThread(new androidx.core.widget.a_2(this, 6));
        HashMap<String, String> params = new HashMap<>();
        params.put("OrderRefundApply", error.getLocalizedMessage());
        EventTracker.trackEventWithParams("billing", params);
    }

    @Override
    public final void onSuccess(String body) {
        try {
            JSONObject respData = new JSONObject(body);
            if (isSuccess(respData)) {
                AppContext.runOnMainThread(new androidx.core.widget.c(this, 6));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached both for a reply that parsed but failed isSuccess and for one that did not
        // parse.
        onError(new Exception("请求或解析失败"));
    }

    public final void applyRefund(RefundParams params, String reason) {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("app_id", "YOUR_APP_ID");
            requestData.put("device_id", DeviceIdHelper.getAndroidId());
            // Both order numbers come from params.order. A null order throws NullPointerException,
            // which is not a JSONException and is not caught here.
            requestData.put("trade_no", params.order.getTradeNo()); // 订单号
            requestData.put("out_trade_no", params.order.info.outTradeNo);
            requestData.put("refund_amount", params.order.getRefundAmount());
            requestData.put("refund_reason", reason);
            sendPost(requestData);
        } catch (JSONException e) {
            onError(e);
        }
    }
}

/*
 * Holds PayResult, which turns the raw map from a payment call into a status and optional order
 * details. Each of the two parsing steps catches its own exceptions, so a bad status never
 * prevents reading the order details and the constructor never throws.
 */
package app.pay;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public abstract class PayApi {
    public static final class PayResult {
        public int resultStatus;
        public PayOrderInfo orderInfo;

        public PayResult(Map<String, String> rawResult) {
            try {
                int code = Integer.parseInt(rawResult.get("resultStatus"));
                // The status starts at 8 and stays 8 when no entry in the loop maps to the parsed
                // code. A missing or non-numeric resultStatus, or a null map, throws in the try
                // and also ends at 8.
                resultStatus = 8;
                for (int status : android.support.v4.media.b.c()) {
                    if (android.support.v4.media.b.d(status) == code) {
                        resultStatus = status;
                        break;
                    }
                }
            } catch (Exception e) {
                resultStatus = 8;
                e.printStackTrace();
            }
            // orderInfo stays null when result is empty, is not valid JSON, or lacks
            // alipay_trade_app_pay_response. In the last case PayOrderInfo receives null and
            // throws, and that exception is caught here.
            try {
                String s = rawResult.get("result");
                if (!TextUtils.isEmpty(s)) {
                    JSONObject json = new JSONObject(s);
                    orderInfo = new PayOrderInfo(json.optJSONObject("alipay_trade_app_pay_response"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String toString() {
            return android.support.v4.media.a_2.j("PayResult{resultStatus=").append(android.support.v4.media.b.r(this.resultStatus)).append(", orderInfo=").append(
                    this.orderInfo).append('}').toString();
        }
    }
}

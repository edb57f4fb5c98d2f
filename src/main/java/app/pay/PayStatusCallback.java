/*
 * Acts on the trade status returned by a payment query. Success, finished and unknown statuses
 * start verification: a PurchaseRequest is built from the product and the parsed order info, a
 * background task is posted with it, and PurchaseVerifyCall runs with the handler's manager and
 * callback. Any other status sends the product and the same result back to the host's requestPay.
 */
package app.pay;

import billing.BillingManager;
import billing.PurchaseListeners;
import billing.PurchaseResultHandler;
import billing.PurchaseVerifyCall;
import product.PurchaseRequest;
import billing2.PayQueryRequest;

import app.core.AppContext;
import app.log.LogConfig;

public final class PayStatusCallback extends PayQueryRequest {
    public final PayRequest host;
    public final PayApi.PayResult payResult;

    @Override
    public void handleStatus(PayQueryRequest.TradeStatus status) {
        PayHost helper = null;
        switch (status) {
        case TRADE_SUCCESS:
        case TRADE_FINISHED:
        case UNKOWN: {
            PayRequest request = this.host;
            helper = request.host;
            // orderInfo may be null when PayResult could not parse the response, and it is passed
            // on as it is.
            PurchaseRequest purchaseRequest = new PurchaseRequest(request.listener, payResult.orderInfo);
            // The host's PayHost must also be a PurchaseResultHandler, or this cast throws.
            PurchaseResultHandler purchaseHelper = (PurchaseResultHandler)helper;
            String tag = LogConfig.tag;
            AppContext.postOnBackground(new androidx.core.widget.c(purchaseRequest, 8));
            BillingManager manager = purchaseHelper.manager;
            PurchaseListeners.PurchaseCallback flowCallback = purchaseHelper.callback;
            new PurchaseVerifyCall(manager, flowCallback, purchaseRequest).execute();
            break;
        }
        // Statuses other than the three above are passed back unchanged, so the host decides
        // whether to retry.
        default: {
            PayRequest request2 = this.host;
            helper = request2.host;
            helper.requestPay(request2.listener, this.payResult);
        }
        }
    }

    public PayStatusCallback(PayRequest host, PayApi.PayResult result) {
        this.host = host;
        this.payResult = result;
    }
}

/*
 * Runs the Alipay SDK payV2 call for one order string and wraps the returned map in a PayResult.
 * Because payV2 returns its map synchronously, run waits for the payment call to return. The
 * result is handed back on the main thread through CallbackTask with kind 1 and the owning PayApi.
 */
package app.pay;

import android.app.Activity;

import app.core.AppContext;
import app.gpu.CallbackTask;
import com.alipay.sdk.app.PayTask;

public final class AlipayTask implements Runnable {
    public final PayApi owner;
    public final Activity activity;
    public final String payOrder;

    @Override
    public void run() {
        PayApi owner = this.owner;
        final Activity activity = this.activity;
        final String payOrder = this.payOrder;
        PayTask alipay = new PayTask(activity);
        PayApi.PayResult result = new PayApi.PayResult(alipay.payV2(payOrder, true));
        AppContext.runOnMainThread(new CallbackTask(owner, result, 1));
    }

    public AlipayTask(PayApi owner, Activity activity, String payOrder) {
        this.owner = owner;
        this.activity = activity;
        this.payOrder = payOrder;
    }
}

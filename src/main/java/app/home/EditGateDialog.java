/*
 * Purchase prompt for a locked list item: confirming offers a rewarded ad when the item allows it,
 * and otherwise opens the purchase page.
 */
package app.home;

import android.app.Activity;
import android.content.Context;

import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import ad.config.AdItem;
import admodel.AdQuota;
import popup.PurchaseDialog;

public final class EditGateDialog extends PurchaseDialog {
    public final Activity activity;
    public final EditGate gate;
    public final AdItem item;

    @Override
    public final void onConfirm() {
        if (item.adapter.adUnlockable) {
            EditGateAdDialog d = new EditGateAdDialog(this, activity);
            AdQuota quota;
            // 还有剩余广告次数时才显示
            boolean able = d.slot != null && (quota = d.slot.quota).total - quota.used > 0;
            if (able) {
                gate.busy = true;
                d.show();
            }
        } else PurchaseActivity.start(activity, gate.source);
    }

    public EditGateDialog(EditGate gate, Context ctx, AdItem item, Activity activity) {
        super(ctx);
        this.gate = gate;
        this.item = item;
        this.activity = activity;
    }
}

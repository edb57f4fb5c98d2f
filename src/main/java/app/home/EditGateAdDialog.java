/*
 * Rewarded-ad panel for a locked item. A completed reward adds the item's config to the unlocked
 * set and opens the editor in the dialog's activity. The purchase choice opens the purchase page
 * with the gate's source.
 */
package app.home;

import android.content.Context;

import com.pelrevio.cam.dr.editor.EditorActivity;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import config.ConfigItem;
import popup.HomeDetailPanel;
import data.SelectionStore;

public final class EditGateAdDialog extends HomeDetailPanel {
    public final EditGateDialog dialog;

    @Override
    public final void onRewarded() {
        SelectionStore.INSTANCE.unlocked.add(dialog.item.adapter);
        ConfigItem adapter = dialog.item.adapter;
        String id = adapter.id;
        EditorActivity.start(dialog.activity);
    }

    @Override public final void onPurchase() {
        EditGateDialog d = dialog;
        PurchaseActivity.start(d.activity, d.gate.source);
    }

    public EditGateAdDialog(EditGateDialog dialog, Context ctx) {
        super(ctx);
        this.dialog = dialog;
    }
}

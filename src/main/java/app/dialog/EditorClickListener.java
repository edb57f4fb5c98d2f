/*
 * A click listener shared by several screens, where kind decides how target and payload are cast
 * and used: 0 forwards to a confirm dialog's listener, 1 logs an analytics event and hands a
 * listener to a dialog action target, 2 runs the editor save flow, and any other value starts the
 * purchase screen's countdown or purchase step. Callers must pair target and payload types with
 * kind, because a mismatch fails only at the cast when the view is clicked. The editor path picks
 * between saving at once and starting a rewarded ad first.
 */
package app.dialog;

import android.view.View;

import com.pelrevio.cam.dr.databinding.ActivityEditorBinding;
import com.pelrevio.cam.dr.editor.EditorActivity;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import app.action.DialogActionTarget;
import app.ads2.AdGate;
import app.ads2.AdSession;
import app.analytics.AnalyticsEvent;
import app.config.PurchaseConfig;
import config.ConfigItem;
import app.policy.AdCallbackWrapper;
import data.SelectionStore;
import adslot.AdSlot;
import app.user.PurchaseStatus;
import editor.EditorCallback;

public final class EditorClickListener implements View.OnClickListener {
    /**
     * target is the object acted on; payload is its companion, which is a listener, a binding or a
     * config depending on kind.
     */
    public final Object target;
    public final Object payload;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                notifyConfirm((BaseConfirmDialog) target, (BaseConfirmDialog.ConfirmListener) payload, v);
            break;
            case 1:
                reportAndSetAction((DialogActionTarget) target, (View.OnClickListener) payload);
            break;
            case 2:
                onClick_EditorActivity((EditorActivity) target, (ActivityEditorBinding)payload, v);
            break;
            default:
                showCountdownOrPurchase((PurchaseActivity) target, (PurchaseConfig) payload);
            break;
        }
    }

    private void notifyConfirm(BaseConfirmDialog confirm, BaseConfirmDialog.ConfirmListener listener, View v) {
        listener.onConfirm(confirm);
    }

    private void reportAndSetAction(final DialogActionTarget dialog, View.OnClickListener listener) {
        // Event 17 is sent with parameter "2"; SettingsClickListener sends the same event with
        // "1".
        AnalyticsEvent event = new AnalyticsEvent(17);
        event.addParam("2");
        event.send();
        dialog.setAction(listener);
    }

    private void onClick_EditorActivity(EditorActivity activity, ActivityEditorBinding binding, View v) {
        // Nothing happens unless there is a binding and a current item in the display view.
        if (binding != null) {
            ConfigItem item = binding.displayView.currentItem;
            if (item != null) {
                SelectionStore policy = SelectionStore.INSTANCE;
                // The paywall applies only to non-premium users whose current item is not
                // unlocked.
                boolean showPaywall = !PurchaseStatus.INSTANCE.isPremium() && !policy.isUnlocked(item);
                if (showPaywall) {
                    EditorCallback sessionCallback = new EditorCallback(activity, binding);
                    // The session is requested for the reward-save slot, with the editor callback
                    // wrapped; a null result means no session was given.
                    AdSession adSession = AdGate.INSTANCE.createAdSession(AdSlot.REWARD_SAVE, new AdCallbackWrapper(sessionCallback));
                    if (adSession == null || !adSession.canLoad()) {
                        // ad not ready
                        sessionCallback.save(true);
                    } else {
                        // do ad
                        adSession.start(true);
                        // finishEditing is called right after start returns.
                        sessionCallback.finishEditing();
                    }
                } else {
                    // skip ad
                    new EditorCallback(activity, binding).save(false);
                }
            }
        }
    }

    private void showCountdownOrPurchase(PurchaseActivity activity, PurchaseConfig config) {
        activity.showCountdownOrPurchase(config.cancelId, config.reconfirmInfo);
    }

    public EditorClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}

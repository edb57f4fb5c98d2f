/*
 * Casts its target to an Activity on every click, so target must be one; kind 0 finishes that
 * activity, and any other kind starts the paywall with the inner session.
 */
package settingsui;

import android.app.Activity;
import android.view.View;

import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import app.purchase.PurchaseSession;

/**
 * Settings title bar: 0 goes back, 1 opens the paywall.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SettingsClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity) target;
        if (kind == 0) {
            activity.finish();
        } else {
            PurchaseActivity.start(activity, PurchaseSession.Inner);
        }
    }
}

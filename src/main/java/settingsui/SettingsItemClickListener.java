/*
 * Casts its target to an Activity on every click, so target must be one; kind 0 opens the web
 * screen titled with the privacy policy string at a fixed policy address, and any other kind
 * starts the order record screen.
 */
package settingsui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.settings.OpeningRecordActivity;
import com.pelrevio.cam.dr.settings.WebActivity;

/**
 * Settings rows: 0 opens the privacy policy page, 1 the paid orders for a refund.
 */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SettingsItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity) target;
        if (kind == 0) {
            // The address is fixed in code rather than read from any config.
            WebActivity.startWebPage(activity, R.string.privacy_policy,
                    "http://api.docs-host.example/camera-app/agree/PrivacyPolicy.html");
        } else {
            activity.startActivity(new Intent(activity, OpeningRecordActivity.class));
        }
    }
}

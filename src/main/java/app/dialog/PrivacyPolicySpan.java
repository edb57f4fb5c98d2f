/*
 * A link span that opens the privacy policy page titled by R.string.privacy_policy. It starts the
 * page from the host dialog's activity, not from the tapped widget's context.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.settings.WebActivity;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final PrivacyAgreementDialog host;

    public PrivacyPolicySpan(PrivacyAgreementDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(@NonNull View widget) {
        WebActivity.startWebPage(host.activity, R.string.privacy_policy,
                                 "http://api.docs-host.example/camera-app/agree/PrivacyPolicy.html");
    }
}

/*
 * A link span that opens the user agreement page titled by R.string.user_agreement. It starts the
 * page from the host dialog's activity, not from the tapped widget's context.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.settings.WebActivity;

public final class UserAgreementSpan extends ClickableSpan {
    public final PrivacyAgreementDialog host;

    public UserAgreementSpan(PrivacyAgreementDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(@NonNull View widget) {
        WebActivity.startWebPage(host.activity, R.string.user_agreement,
                                 "http://api.docs-host.example/camera-app/agree/UseAgreement.html");
    }
}

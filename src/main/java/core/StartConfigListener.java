package core;

import app.ads2.AdGate;
import app.ads2.SplashCallback;
import app.config.PrivacyAgreementInfo;
import app.dialog.BaseAgreementDialog;
import app.dialog.PrivacyAgreementDialog;
import app.session.AppSession;

import com.pelrevio.cam.dr.splash.SplashActivity;

/**
 * Parked in AppSession.startListener by the splash screen and run on the main thread once the
 * start config has loaded (or failed): asks for consent, or goes straight on when the config
 * turns the dialog off.
 */
public final class StartConfigListener implements Runnable {
    public final SplashActivity activity;
    public final SplashCallback splashCallback;

    public StartConfigListener(SplashActivity activity, SplashCallback splashCallback) {
        this.activity = activity;
        this.splashCallback = splashCallback;
    }

    @Override
    public final void run() {
        // Once consent has been given, a late config result does nothing.
        if (AdGate.INSTANCE.alertAgreed) {
            return;
        }
        PrivacyAgreementInfo privacy = AppSession.instance.privacy;
        // The config decides whether consent is asked at all.
        if (privacy.isShowDialog) {
            new PrivacyAgreementDialog(activity, privacy, activity, splashCallback).show();
        } else {
            // With the dialog turned off, the flow goes on as if confirmed, with null in place of
            // a dialog.
            splashCallback.onConfirm((BaseAgreementDialog) null);
        }
    }
}

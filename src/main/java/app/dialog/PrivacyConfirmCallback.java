/*
 * Serves as the confirm action of PrivacyAgreementDialog. It dismisses that dialog and opens a
 * PrivacyDeclineDialog, passing on the same info and outer callback. The activity is used both as
 * the new dialog's context and as its owning activity.
 */
package app.dialog;

import android.app.Activity;

import app.config.PrivacyAgreementInfo;

public final class PrivacyConfirmCallback implements BaseAgreementDialog.DialogCallback {
    public final Activity activity;
    public final PrivacyAgreementInfo info;
    public final BaseAgreementDialog.DialogCallback callback;

    @Override
    public void onConfirm(BaseAgreementDialog dlg) {
        dlg.dismiss();
        new PrivacyDeclineDialog(activity, info, callback, activity).show();
    }

    public PrivacyConfirmCallback(Activity activity, PrivacyAgreementInfo info,
                                  BaseAgreementDialog.DialogCallback callback) {
        this.activity = activity;
        this.info = info;
        this.callback = callback;
    }
}

/*
 * Builds the second agreement dialog, which shows info.secondTips. Its stSubmit view keeps the
 * outer callback through SettingsClickListener. Its ok button is handled by DialogActionHandler
 * with the activity as owner, so confirming there dismisses the dialog and finishes that activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;

import app.config.PrivacyAgreementInfo;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.DialogPrivacyAgreementBinding;

public final class PrivacyDeclineDialog extends BaseAgreementDialog {
    public final PrivacyAgreementInfo info;
    public final DialogCallback callback;
    public final Activity activity;

    @Override
    public final void setupView(DialogPrivacyAgreementBinding binding) {
        binding.message.setText(info.secondTips);
        this.binding.stSubmit.setOnClickListener(new SettingsClickListener(this, callback, 1));
        // The activity passed here must be an Activity, matching the cast in DialogActionHandler's
        // agreement confirm.
        addButton(R.string.ok, new DialogActionHandler(activity));
    }

    public PrivacyDeclineDialog(Context context, PrivacyAgreementInfo info,
                                DialogCallback callback, Activity activity) {
        super(context);
        this.info = info;
        this.callback = callback;
        this.activity = activity;
    }
}

/*
 * Builds the first agreement dialog from info.firstTips. Its two bracketed markers become tappable
 * links that open the privacy policy and user agreement pages. The stSubmit view and the detail
 * button lead to different handlers. The detail button, labelled agree_n_continue, goes to
 * PrivacyConfirmCallback, which dismisses this dialog and shows PrivacyDeclineDialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import app.config.PrivacyAgreementInfo;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.DialogPrivacyAgreementBinding;

public final class PrivacyAgreementDialog extends BaseAgreementDialog {
    public final PrivacyAgreementInfo info;
    public final Activity activity;
    public final DialogCallback callback;

    @Override
    public final void setupView(DialogPrivacyAgreementBinding binding) {
        SpannableString ss = new SpannableString(info.firstTips);
        // The markers must appear in firstTips exactly as written here, or addClickableSpan leaves
        // that text plain.
        addClickableSpan(ss, "《隐私政策》", new PrivacyPolicySpan(this));
        addClickableSpan(ss, "《用户协议》", new UserAgreementSpan(this));
        binding.message.setText(ss);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
        binding.message.setMovementMethod(LinkMovementMethod.getInstance());
        binding.message.setHintTextColor(NO_COLOR);

        this.binding.stSubmit.setOnClickListener(new SettingsClickListener(this, callback, 1));
        addButton(R.string.agree_n_continue, new PrivacyConfirmCallback(activity, info, callback));
    }

    /**
     * The activity is kept apart from context because the spans and the confirm callback use it to
     * start pages and build the next dialog.
     */
    public PrivacyAgreementDialog(Context context, PrivacyAgreementInfo info, Activity activity,
                                  DialogCallback callback) {
        super(context);
        this.info = info;
        this.activity = activity;
        this.callback = callback;
    }
}

/*
 * A click listener that dispatches on kind in the same way as EditorClickListener: 0 forwards to a
 * confirm listener, 1 to an agreement dialog callback, 2 logs event 17 with "1" and hands over a
 * listener, 3 starts the purchase countdown, and any other value checks an account typed into the
 * account dialog. target and payload must match the kind used. On the account path, a match with
 * the dialog's expected account marks the user purchased, updates the settings screen title,
 * stores the account and closes the dialog.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivitySettingsBinding;
import com.pelrevio.cam.dr.databinding.DialogSettingsUseAccountChangeBinding;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.settings.SettingsActivity;

import app.account.AccountDialog;
import app.action.DialogActionTarget;
import app.analytics.AnalyticsEvent;
import app.config.PurchaseConfig;
import app.storage.PrefsStore;
import app.user.PurchaseStatus;

public final class SettingsClickListener implements View.OnClickListener {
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
                notifyAgreementConfirm((BaseAgreementDialog) target, (BaseAgreementDialog.DialogCallback) payload, v);
            break;
            case 2:
                reportAndSetAction((DialogActionTarget) target, (View.OnClickListener) payload);
            break;
            case 3:
                showCountdownOrPurchase((PurchaseActivity) target, (PurchaseConfig) payload);
            break;
            default:
                onClick_AccountDialog((AccountDialog) target, (DialogSettingsUseAccountChangeBinding) payload);
            break;
        }
    }

    private void notifyConfirm(BaseConfirmDialog confirm, BaseConfirmDialog.ConfirmListener listener, View v) {
        listener.onConfirm(confirm);
    }

    private void notifyAgreementConfirm(BaseAgreementDialog dialog, BaseAgreementDialog.DialogCallback callback, View v) {
        callback.onConfirm(dialog);
    }

    private void reportAndSetAction(final DialogActionTarget dialog, View.OnClickListener listener) {
        AnalyticsEvent event = new AnalyticsEvent(17);
        event.addParam("1");
        event.send();
        dialog.setAction(listener);
    }

    private void showCountdownOrPurchase(PurchaseActivity activity, PurchaseConfig config) {
        activity.showCountdownOrPurchase(config.cancelId, config.reconfirmInfo);
    }

    private void onClick_AccountDialog(AccountDialog dialog, DialogSettingsUseAccountChangeBinding dialogBinding) {
        // Trimming makes " abc " match "abc"; empty or whitespace-only input is ignored with no
        // toast.
        String account = dialogBinding.ivInput.getText().toString().trim();
        if (!TextUtils.isEmpty(account)) {
            // The comparison is exact and case-sensitive.
            if (dialog.expectedAccount.equals(account)) {
                PurchaseStatus.INSTANCE.isPurchased = true;
                Toast.makeText(dialog.getContext(), R.string.toast_vip_activate_success, Toast.LENGTH_SHORT).show();
                // sync account label
                SettingsActivity ownerActivity = dialog.owner;
                // The owner's binding is cast to the settings binding, so the owner must have been
                // built with that layout.
                ActivitySettingsBinding binding = ((ActivitySettingsBinding) ownerActivity.binding);
                binding.vipTitleText.setText(account);
                PrefsStore store = PrefsStore.getDefault();
                // The account is saved under the key "test_use_account".
                store.commitValue("test_use_account", account);
                dialog.dismiss();
            } else {
                // On a mismatch a toast is shown and the dialog stays open for another try.
                Toast.makeText(dialog.getContext(), "账号错误，请重新测试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public SettingsClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}

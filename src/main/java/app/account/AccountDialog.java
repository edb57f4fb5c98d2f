/*
 * Sets up a dialog whose close icon dismisses it and whose submit icon runs a
 * SettingsClickListener with case 4. That listener receives this dialog, and through it the owning
 * settings screen and the expected account kept as fields.
 */
package app.account;

import com.pelrevio.cam.dr.databinding.DialogSettingsUseAccountChangeBinding;
import com.pelrevio.cam.dr.settings.SettingsActivity;

import app.dialog.BaseBindingDialog;
import app.dialog.SettingsClickListener;

/**
 * Test-account entry of the settings screen; the typed account is checked on submit.
 */
public class AccountDialog extends BaseBindingDialog<DialogSettingsUseAccountChangeBinding> {
    public final SettingsActivity owner;
    public final String expectedAccount;

    public AccountDialog(SettingsActivity owner, String expectedAccount) {
        super(owner);
        this.owner = owner;
        this.expectedAccount = expectedAccount;
    }

    @Override
    public void setupView(DialogSettingsUseAccountChangeBinding binding) {
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.ivSubmit.setOnClickListener(new SettingsClickListener(this, binding, 4));
    }
}

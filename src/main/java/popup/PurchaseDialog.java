package popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelrevio.cam.dr.databinding.DialogHomeGuardBinding;

import app.dialog.BaseBindingDialog;

/**
 * VIP prompt: the card confirms (onConfirm, then closes), the close icon only closes.
 */
public class PurchaseDialog extends BaseBindingDialog<DialogHomeGuardBinding> {
    public PurchaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupView(DialogHomeGuardBinding binding) {
        binding.stTips.setOnClickListener(v -> {
            // onConfirm runs before dismiss, so an override still sees the dialog open.
            onConfirm();
            dismiss();
        });
        // Closing by the icon never calls onConfirm.
        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    /** Called when the user confirms; does nothing by default. */
    public void onConfirm() {
    }
}

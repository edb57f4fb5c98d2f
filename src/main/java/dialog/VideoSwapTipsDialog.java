package dialog;

import android.app.Activity;

import com.pelrevio.cam.dr.databinding.DialogVideoSwapTipsBinding;

import app.dialog.BaseBindingDialog;
import app.ui.ClickHandler;

/**
 * Photo tips of the video face swap: the button confirms, the tip text closes.
 */
public class VideoSwapTipsDialog extends BaseBindingDialog<DialogVideoSwapTipsBinding> {
    public VideoSwapTipsDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void setupView(DialogVideoSwapTipsBinding binding) {
        binding.stSubmit.setOnClickListener(v -> {
            // The hook runs before dismiss, while the dialog is still showing.
            onConfirm();
            dismiss();
        });
        binding.tipTxt.setOnClickListener(new ClickHandler(this, 9));
    }

    /**
     * Empty here, so the button only closes the dialog unless a subclass overrides this.
     */
    public void onConfirm() {
    }

    /** Hook run after the tip text closed the dialog. */
    public void notifyDismissed() {
    }
}

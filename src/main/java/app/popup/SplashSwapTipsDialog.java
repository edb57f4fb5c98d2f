/*
 * Wires the two controls of the tips dialog. The close icon goes through a shared
 * ViewClickDispatcher with code 15, and the submit button calls onConfirm, which is empty in this
 * class.
 */
package app.popup;

import android.app.Activity;

import com.pelrevio.cam.dr.databinding.DialogSplashSwapPhotoTipsBinding;

import app.dialog.BaseBindingDialog;
import app.diary.ui.ViewClickDispatcher;

/**
 * Photo tips of the splash swap: the close icon dismisses, the button confirms.
 */
public class SplashSwapTipsDialog extends BaseBindingDialog<DialogSplashSwapPhotoTipsBinding> {
    public SplashSwapTipsDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void setupView(DialogSplashSwapPhotoTipsBinding binding) {
        binding.ivClose.setOnClickListener(new ViewClickDispatcher(this, 15));
        binding.stSubmit.setOnClickListener(v -> onConfirm());
    }

    public void onConfirm() {
    }
}

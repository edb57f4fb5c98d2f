package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelrevio.cam.dr.databinding.DialogLoadingBinding;

/**
 * setupView adds no behaviour, so the layout shows exactly as inflated.
 */
public final class LoadingDialog extends BaseBindingDialog<DialogLoadingBinding> {
    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void setupView(DialogLoadingBinding binding) {
    }
}

package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.databinding.DialogLoadingBinding;

/**
 * bindView adds no behaviour, so the layout shows exactly as inflated.
 */
public final class LoadingDialog extends BaseBindingDialog<DialogLoadingBinding> {
    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindView(ViewBinding vb) {
    }
}

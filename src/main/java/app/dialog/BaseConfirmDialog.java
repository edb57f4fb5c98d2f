/*
 * A confirm dialog on the shared confirm layout whose two buttons each get a text and a
 * ConfirmListener, which receives this dialog when tapped. setLeftButton and setRightButton use
 * binding, so they work only after onCreate has inflated it, as subclasses do from setupView.
 */
package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelrevio.cam.dr.databinding.DialogConfirmBinding;

public abstract class BaseConfirmDialog extends BaseBindingDialog<DialogConfirmBinding> {

    public static final int DEFAULT_FLAG = 0;

    public BaseConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public final void setLeftButton(int textResId, ConfirmListener listener) {
        binding.leftButtonText.setText(textResId);
        // Both click wrappers are built with kind 0, which calls listener.onConfirm with this
        // dialog.
        binding.leftButton.setOnClickListener(new EditorClickListener(this, listener, 0));
    }

    public final void setRightButton(int textResId, ConfirmListener listener) {
        binding.rightButtonText.setText(textResId);
        binding.rightButton.setOnClickListener(new SettingsClickListener(this, listener, 0));
    }

    public interface ConfirmListener {
        void onConfirm(BaseConfirmDialog dialog);
    }
}

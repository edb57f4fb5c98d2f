/*
 * A dialog base that inflates the subclass's ViewBinding in onCreate and passes it to setupView,
 * so binding stays null until the dialog is first created. show and dismiss catch any error from
 * the window and toggle HomeAdLoader.suspended: it is set while a dialog is up and cleared when
 * one is dismissed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.common.BindingInflater;
import app.promo.HomeAdLoader;

import com.pelrevio.cam.dr.R;

public abstract class BaseBindingDialog<T extends ViewBinding> extends Dialog {
    public T binding;

    public BaseBindingDialog(@NonNull Context context) {
        // The one-argument constructor applies the AppDialog theme.
        super(context, R.style.AppDialog);
    }

    public BaseBindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        binding = (T) BindingInflater.inflate(this.getClass(), inflater);
        setContentView(binding.getRoot());
        setupView(binding);
    }

    public abstract void setupView(T binding);

    @Override
    public final void dismiss() {
        try {
            super.dismiss();
            // The flag is cleared only if super.dismiss returns normally; if it throws, the loader
            // stays suspended.
            HomeAdLoader.suspended = false;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    @Override
    public final void show() {
        try {
            super.show();
            // The flag is set only after super.show returns without throwing.
            HomeAdLoader.suspended = true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}

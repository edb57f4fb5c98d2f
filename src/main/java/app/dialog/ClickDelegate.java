/*
 * Adapts a view click into one of two callback shapes, chosen by kind. Kind 0 treats target as the
 * dialog and listener as a DialogCallback. Every other kind treats them as a View and a
 * View.OnClickListener.
 */
package app.dialog;

import android.view.View;

/**
 * Because target and listener are untyped, the caller must pair kind with matching objects, or the
 * cast in onClick throws ClassCastException at click time.
 */
public final class ClickDelegate implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object listener;

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0: {
            BaseAgreementDialog dlg = (BaseAgreementDialog)target;
            BaseAgreementDialog.DialogCallback callback = (BaseAgreementDialog.DialogCallback)listener;
            callback.onConfirm(dlg);
            break;
        }
        // Any kind other than 0 passes the wrapping widget to the listener.
        default: {
            View widget = (View)target;
            View.OnClickListener rootListener = (View.OnClickListener)listener;
            rootListener.onClick(widget);
            break;
        }
        }
    }

    /**
     * The arguments come in the order target, listener, kind.
     */
    public ClickDelegate(Object target, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }
}

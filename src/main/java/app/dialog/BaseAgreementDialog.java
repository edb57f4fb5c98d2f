package app.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.core.AppContext;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.DialogPrivacyAgreementBinding;

public abstract class BaseAgreementDialog extends BaseBindingDialog<DialogPrivacyAgreementBinding> {
    public static final int NO_COLOR = android.graphics.Color.TRANSPARENT;

    public interface DialogCallback {
        void onConfirm(BaseAgreementDialog dlg);
    }

    /**
     * detailText acts as the only action button; calling again replaces both the label and the
     * listener.
     */
    public final void addButton(@StringRes int resId, DialogCallback callback) {
        this.binding.detailText.setText(resId);
        this.binding.detailText.setOnClickListener(new ClickDelegate(this, callback, 0));
    }

    public BaseAgreementDialog(@NonNull Context context) {
        super(context);
        // Back press cannot dismiss these dialogs, so the user must use the button.
        setCancelable(false);
    }

    /**
     * Marks the first occurrence of spanText with the click handler, an underline and the primary
     * colour. A 6-character marker at index 10 covers 10 to 16, with the end exclusive. Text without
     * the marker is left as it is.
     */
    public static void addClickableSpan(SpannableString ss, String spanText, ClickableSpan listener) {
        int index = ss.toString().indexOf(spanText);
        if (index < 0) {
            return;
        }
        int end = index + spanText.length();
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the spans.
        ss.setSpan(listener, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
                new ForegroundColorSpan(AppContext.getContext().getColor(R.color.colorPrimary)),
                index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

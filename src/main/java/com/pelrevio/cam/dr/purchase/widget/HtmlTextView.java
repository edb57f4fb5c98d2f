/*
 * Text view that parses every string given to setText as HTML, so markup from resources or code
 * renders as styled text.
 */
package com.pelrevio.cam.dr.purchase.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // Plain text is parsed too, so characters such as < and & are read as markup. text must be
        // non-null.
        Spanned spannedText = Html.fromHtml(text.toString());
        super.setText(spannedText, type);
    }
}

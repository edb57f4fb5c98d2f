/*
 * A settings row that inflates its own layout and fills in a title and an icon taken from XML
 * attributes. The constructor reads the resource ids, onFinishInflate builds the binding and
 * applies them, and setOnClickListener sends clicks to the inner item layout rather than to the
 * frame itself.
 */
package com.pelrevio.cam.dr.settings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrevio.cam.dr.R.styleable;
import com.pelrevio.cam.dr.databinding.WidgetSettingsItemBinding;
import com.pelrevio.cam.dr.R;

import app.dialog.ClickDelegate;

public class SettingsItemWidget extends FrameLayout {

    public static final int DEFAULT_RES_ID = 0;

    public WidgetSettingsItemBinding binding;
    public int titleResId;
    public int iconResId;

    public SettingsItemWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read here because the binding only exists after onFinishInflate. The title
        // and the icon each have a fallback resource when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable.attrs);
        titleResId = typedArray.getResourceId(R.styleable.attrs_item_title, R.string.app_name);
        iconResId = typedArray.getResourceId(R.styleable.attrs_item_icon, R.drawable.s_icon);
        typedArray.recycle();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Attaching to this frame makes the inflated layout its child.
        binding = WidgetSettingsItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.title.setText(titleResId);
        binding.icon.setImageResource(iconResId);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // Needs onFinishInflate to have run first, because before that binding is still null and
        // this call throws. The caller's listener is wrapped together with this view in a
        // ClickDelegate.
        binding.itemLayout.setOnClickListener(new ClickDelegate(this, listener, 2));
    }
}

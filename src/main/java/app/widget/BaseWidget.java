/*
 * After XML inflation, inflates the subclass's binding into this FrameLayout as its child and
 * passes it to bindListeners. binding stays null until onFinishInflate runs, so a widget built
 * only in code has no binding.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.common.BindingInflater;

/**
 * A FrameLayout that inflates its own binding into itself once inflated from XML.
 */
public abstract class BaseWidget<T extends ViewBinding> extends FrameLayout {
    public T binding;

    public BaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = (T) BindingInflater.inflateWithParent(getClass(), LayoutInflater.from(getContext()), this, true);
        bindListeners(binding);
    }

    public abstract void bindListeners(T binding);
}

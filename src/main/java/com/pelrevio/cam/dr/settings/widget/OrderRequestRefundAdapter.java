/*
 * Shows each refund reason string held by the owning list widget as a row, painting the row at the
 * widget's selectedIndex in the theme colour and every other row white. The adapter keeps no state
 * of its own; it reads the widget's array and selection on every bind, so a changed selection only
 * shows after the rows are rebound.
 */
package com.pelrevio.cam.dr.settings.widget;

import android.graphics.Color;

import androidx.viewbinding.ViewBinding;

import app.dialog.BaseBindingAdapter;
import app.diary.ui.ViewClickDispatcher;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.AdapterListOrderRequestRefundBinding;

public final class OrderRequestRefundAdapter extends BaseBindingAdapter {

    public final OrderRequestRefundListWidget widget;

    @Override
    public final int getItemCount() {
        // Reads refundReasons, so the widget's bindListeners must have run before the list is laid out.
        return widget.refundReasons.length;
    }

    @Override
    public final void bindItem(ViewBinding binding, int position) {
        AdapterListOrderRequestRefundBinding itemBinding = (AdapterListOrderRequestRefundBinding) binding;
        itemBinding.reasonText.setBackgroundColor(
                widget.selectedIndex == position ? widget.getResources().getColor(R.color.theme_color) : Color.WHITE);
        itemBinding.reasonText.setText(widget.refundReasons[position]);
        // The row's position is stored as the view's tag so the click dispatcher attached next can
        // tell which reason was tapped.
        itemBinding.reasonText.setTag(position);
        itemBinding.reasonText.setOnClickListener(new ViewClickDispatcher(this, 12));
    }

    public OrderRequestRefundAdapter(OrderRequestRefundListWidget widget){
        this.widget = widget;
    }
}

/*
 * A view that lists refund reasons from a string array in a vertical list, tracks the chosen one
 * in selectedIndex and slides itself back to its resting position in showList. bindListeners loads
 * the reasons and attaches the adapter, and the adapter and animator listener read this widget's
 * public fields directly. The host supplies dataChangeListener, which is cast to the activity
 * holder type to reach the activity's divider.
 */
package com.pelrevio.cam.dr.settings.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ClickHandler;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivityOrderRequestRefundBinding;
import com.pelrevio.cam.dr.databinding.WidgetOrderRequestRefundListBinding;
import com.pelrevio.cam.dr.settings.OrderRequestRefundActivity;

import app.widget.BaseWidget;
import refund.RefundOrderInfo;

public class OrderRequestRefundListWidget extends BaseWidget<WidgetOrderRequestRefundListBinding> {

    public static final int DEFAULT_INDEX = 0;

    public OnRefundListChangeListener dataChangeListener;

    public String[] refundReasons;
    public boolean animating;

    /**
     * Starts at 0 by Java default, so the first reason is highlighted until something changes it.
     */
    public int selectedIndex;

    public OrderRequestRefundListWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final void showList() {
        ((ActivityOrderRequestRefundBinding) ((OrderRequestRefundActivity.RefundActivityHolder) dataChangeListener).activity.binding).divider.setVisibility(View.GONE);
        animate().translationY(0.0F).setDuration(200L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleared only when the 200 ms slide finishes, so callers can tell the motion is
                // over.
                animating = false;
            }
        }).start();
    }

    @Override
    public final void bindListeners(WidgetOrderRequestRefundListBinding binding) {
        binding.closeView.setOnClickListener(new ClickHandler(this, 7));
        // Loaded before the adapter is attached because the adapter's item count and text come
        // from this array.
        refundReasons = getResources().getStringArray(R.array.order_refund_reason_list);
        binding.reasonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.reasonList.setAdapter(new OrderRequestRefundAdapter(this));
    }

    public void setOnOrderRequestRefundListDataChange(OnRefundListChangeListener listener) {
        this.dataChangeListener = listener;
    }

    public interface OnRefundListChangeListener {
        void onErrClick();

        void onRefundOrderSelected(RefundOrderInfo refundOrderInfo);
    }
}

/*
 * Shows the refund activity's divider again when an animation ends, undoing the hiding done in the
 * widget's showList. It reaches the activity's binding through the widget's dataChangeListener,
 * which must be a RefundActivityHolder or the cast throws.
 */
package com.pelrevio.cam.dr.settings.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.pelrevio.cam.dr.databinding.ActivityOrderRequestRefundBinding;
import com.pelrevio.cam.dr.settings.OrderRequestRefundActivity;

public final class OrderRequestRefundAnimatorListener extends AnimatorListenerAdapter {

    public final OrderRequestRefundListWidget widget;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ((ActivityOrderRequestRefundBinding) ((OrderRequestRefundActivity.RefundActivityHolder) widget.dataChangeListener).activity.binding).divider.setVisibility(View.VISIBLE);
    }

    public OrderRequestRefundAnimatorListener(OrderRequestRefundListWidget widget) {
        this.widget = widget;
    }
}

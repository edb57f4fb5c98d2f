/*
 * Inflates the activity_order_request_refund layout into a binding for its root, back image,
 * refund list widget, divider and an included sub-layout. inflate checks the required child ids in
 * a fixed order and stops at the first absent one with an exception naming it. Only when every
 * check passes does it build the instance. The included sub-layout is wrapped in its own
 * LayoutOrderRequestRefundBinding, so callers reach its inner views through refundLayout.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelrevio.cam.dr.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.settings.widget.OrderRequestRefundListWidget;

public final class ActivityOrderRequestRefundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final OrderRequestRefundListWidget refundList;

    @NonNull
    public final View divider;

    /**
     * Binding for the included sub-layout found under id layout, exposed as a nested binding
     * rather than a plain View.
     */
    @NonNull
    public final LayoutOrderRequestRefundBinding refundLayout;

    public ActivityOrderRequestRefundBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView backImage,
            @NonNull OrderRequestRefundListWidget refundList,
            @NonNull View divider,
            @NonNull LayoutOrderRequestRefundBinding refundLayout) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.refundList = refundList;
        this.divider = divider;
        this.refundLayout = refundLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityOrderRequestRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so no parent layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderRequestRefundBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the inflated root itself; attaching
        // to parent, when asked, is done separately on the next line.
        View rootView = inflater.inflate(R.layout.activity_order_request_refund, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // The shared id variable is updated before every lookup, so a break always leaves it
        // holding the id that failed.
        missingId: {
            id = R.id.back_image;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.refund_list;
            OrderRequestRefundListWidget refundList = ViewBindings.findChildViewById(rootView, id);
            if (refundList == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The layout view is looked up as a plain View and only then handed to bind, so its
            // absence is reported under id layout here.
            id = R.id.layout;
            View layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            // bind runs at this point in the sequence, after the divider check and before the
            // title and toolbar checks.
            LayoutOrderRequestRefundBinding refundLayout = LayoutOrderRequestRefundBinding.bind(layout);

            // title and toolbar are only checked for presence; their references are dropped.
            id = R.id.title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.toolbar;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; constructor arguments follow the field
            // order.
            return new ActivityOrderRequestRefundBinding((ConstraintLayout) rootView, backImage,
                    refundList, divider, refundLayout);
        }
        // Reached only by a break; getResourceName turns the failing int id into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

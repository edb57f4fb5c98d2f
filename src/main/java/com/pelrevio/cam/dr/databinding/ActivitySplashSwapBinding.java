/*
 * Inflates the activity_splash_swap layout and binds its root, subscribe-next widget, card view
 * and face-swap video view. inflate checks five ids in a fixed order and keeps three.
 * subtitle_text and swap_hint must be present but are not exposed. The first absent id ends the
 * checks with an exception naming it. The same subscribe-next widget type appears in the splash
 * boot screen's binding.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;
import com.pelrevio.cam.dr.swap.widget.FaceSwapVideoView;
import com.pelrevio.cam.dr.R;

public final class ActivitySplashSwapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SubscribeNextWidget subscribeNext;

    /**
     * Bound from id swap_card_view, not from a name that matches the field.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final FaceSwapVideoView swapVideo;

    public ActivitySplashSwapBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull SubscribeNextWidget subscribeNext,
            @NonNull CardView cardView,
            @NonNull FaceSwapVideoView swapVideo) {
        this.rootLayout = rootLayout;
        this.subscribeNext = subscribeNext;
        this.cardView = cardView;
        this.swapVideo = swapVideo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySplashSwapBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attachment, so no parent layout params reach the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashSwapBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that rootView is the layout root, which the cast below needs;
        // attaching to parent, if requested, happens next.
        View rootView = inflater.inflate(R.layout.activity_splash_swap, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first absent view.
        missingId: {
            id = R.id.subscribe_next;
            SubscribeNextWidget subscribeNext = ViewBindings.findChildViewById(rootView, id);
            if (subscribeNext == null) {
                break missingId;
            }

            id = R.id.swap_card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // subtitle_text and swap_hint are only checked for presence; a caller that needs them
            // must look them up by id.
            id = R.id.subtitle_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.swap_hint;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // swap_video is checked last and must be the FaceSwapVideoView subclass.
            id = R.id.swap_video;
            FaceSwapVideoView swapVideo = ViewBindings.findChildViewById(rootView, id);
            if (swapVideo == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; the arguments follow the constructor's
            // parameter order.
            return new ActivitySplashSwapBinding((ConstraintLayout) rootView, subscribeNext, cardView,
                    swapVideo);
        }
        // Reached only through a break; the message carries the full resource name of the missing
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

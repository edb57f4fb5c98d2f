/*
 * Inflates the activity_splash_boot layout and binds its root, indicator list, subscribe-next
 * widget and view pager. inflate checks three ids and keeps each one as a field, so no view is
 * only checked for presence here. A missing id makes inflate throw, naming the first view not
 * found. The constructor runs only after all three lookups succeed.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;
import com.pelrevio.cam.dr.splash.widget.NoSwapViewPager;
import com.pelrevio.cam.dr.R;

public final class ActivitySplashBootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The indicator is a RecyclerView, so it takes an adapter and layout manager rather than a
     * fixed set of children.
     */
    @NonNull
    public final RecyclerView indicator;

    @NonNull
    public final SubscribeNextWidget subscribeNext;

    /**
     * Bound as the NoSwapViewPager subclass; a view with id view_pager of another class would fail
     * at the typed lookup.
     */
    @NonNull
    public final NoSwapViewPager viewPager;

    public ActivitySplashBootBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView indicator,
            @NonNull SubscribeNextWidget subscribeNext,
            @NonNull NoSwapViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.indicator = indicator;
        this.subscribeNext = subscribeNext;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySplashBootBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attachment, so the root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBootBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-aware layout params while
        // keeping rootView as the layout's own root.
        View rootView = inflater.inflate(R.layout.activity_splash_boot, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // Id is set before each lookup, so the message names the first missing view, in the order
        // indicator, subscribeNext, viewPager.
        missingId: {
            id = R.id.indicator;
            RecyclerView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.subscribe_next;
            SubscribeNextWidget subscribeNext = ViewBindings.findChildViewById(rootView, id);
            if (subscribeNext == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NoSwapViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; arguments follow the constructor's
            // parameter order.
            return new ActivitySplashBootBinding((ConstraintLayout) rootView, indicator, subscribeNext,
                    viewPager);
        }
        // Reached only through a break, with id holding the first missing view; getResourceName
        // gives its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

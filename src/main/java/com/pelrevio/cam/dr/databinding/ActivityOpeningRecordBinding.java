/*
 * Inflates the activity_opening_record layout and keeps typed references to its root
 * ConstraintLayout, back image and record list. The two-argument inflate forwards to the
 * three-argument one. That method builds the view tree, looks up each required child id in a fixed
 * order, and calls the constructor only after every lookup succeeds. If a lookup fails, it throws
 * instead. getRoot returns the root so a caller can install it as the content view.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

public final class ActivityOpeningRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RecyclerView recordList;

    public ActivityOpeningRecordBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView backImage,
            @NonNull RecyclerView recordList) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.recordList = recordList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityOpeningRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpeningRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets layout params sized for it, but attachToRoot is
        // false; attaching happens by hand next, so rootView is the inflated root either way, not
        // the parent.
        View rootView = inflater.inflate(R.layout.activity_opening_record, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // The id is set before each lookup, so when a break leaves the block, id names the first
        // view that was not found; title and toolbar must exist but are not kept as fields.
        missingId: {
            id = R.id.back_image;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.record_list;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.toolbar;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type fails here with ClassCastException.
            return new ActivityOpeningRecordBinding((ConstraintLayout) rootView, backImage, recordList);
        }
        // Reached only through a break; the message uses the full resource name of the missing id,
        // so an absent record_list is reported by that id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Inflates the activity_purchase layout and binds its root, close button, countdown tips, mask
 * layout, two retention pages, spacer, subtitle and title texts, and preview video. inflate
 * performs eleven lookups in a fixed order and keeps nine of them as fields.
 * main_fragment_container and toolbar only have to be present. The first absent id ends the checks
 * with an exception naming it. The constructor runs only when every lookup has succeeded.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.purchase.retention.MaskCoreLayout;
import com.pelrevio.cam.dr.purchase.retention.SubRetentionPage;
import com.pelrevio.cam.dr.purchase.retention.SubRetentionSwapPage;
import com.pelrevio.cam.dr.purchase.widget.SubCountdownTipsWidget;
import com.pelrevio.cam.dr.purchase.widget.VideoPlayView;
import com.pelrevio.cam.dr.R;

public final class ActivityPurchaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound from id iv_close, not from a name that matches the field.
     */
    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final SubCountdownTipsWidget countdownTips;

    /**
     * Bound from id mask_layout as the MaskCoreLayout subclass; a view with that id of another
     * class would fail at the typed lookup.
     */
    @NonNull
    public final MaskCoreLayout maskLayout;

    @NonNull
    public final SubRetentionPage retentionPage;

    @NonNull
    public final View spacer;

    @NonNull
    public final SubRetentionSwapPage retentionSwapPage;

    @NonNull
    public final TextView subtitleText;

    /**
     * Bound from id title, while subtitleText comes from subtitle_text.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final VideoPlayView previewVideo;

    public ActivityPurchaseBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView closeImage,
            @NonNull SubCountdownTipsWidget countdownTips,
            @NonNull MaskCoreLayout maskLayout,
            @NonNull SubRetentionPage retentionPage,
            @NonNull View spacer,
            @NonNull SubRetentionSwapPage retentionSwapPage,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull VideoPlayView previewVideo) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.countdownTips = countdownTips;
        this.maskLayout = maskLayout;
        this.retentionPage = retentionPage;
        this.spacer = spacer;
        this.retentionSwapPage = retentionSwapPage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.previewVideo = previewVideo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attachment, so the root's layout_ attributes have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps rootView as the layout's own root, which the
        // cast below depends on.
        View rootView = inflater.inflate(R.layout.activity_purchase, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // Lookups run in the written order and each sets id first, so if both countdown_tips and
        // spacer are missing, only countdown_tips is reported.
        missingId: {
            id = R.id.iv_close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.countdown_tips;
            SubCountdownTipsWidget countdownTips = ViewBindings.findChildViewById(rootView, id);
            if (countdownTips == null) {
                break missingId;
            }

            // main_fragment_container must exist but no reference is kept, so callers find it by
            // id themselves.
            id = R.id.main_fragment_container;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.mask_layout;
            MaskCoreLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
            if (maskLayout == null) {
                break missingId;
            }

            id = R.id.retention_page;
            SubRetentionPage retentionPage = ViewBindings.findChildViewById(rootView, id);
            if (retentionPage == null) {
                break missingId;
            }

            id = R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.retention_swap_page;
            SubRetentionSwapPage retentionSwapPage = ViewBindings.findChildViewById(rootView, id);
            if (retentionSwapPage == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The view under id title is kept as titleText; a TextView is required here, unlike
            // the presence-only title check in other layouts.
            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // toolbar is checked for presence only and is not exposed as a field.
            id = R.id.toolbar;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // preview_video is the last check, so every other required view has already been found
            // before the VideoPlayView is looked up.
            id = R.id.preview_video;
            VideoPlayView previewVideo = ViewBindings.findChildViewById(rootView, id);
            if (previewVideo == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, and the arguments must follow the
            // constructor's parameter order; the two TextViews can be swapped without a compile
            // error.
            return new ActivityPurchaseBinding((ConstraintLayout) rootView, closeImage, countdownTips,
                    maskLayout, retentionPage, spacer, retentionSwapPage, subtitleText, titleText,
                    previewVideo);
        }
        // Reached only through a break; the message gives the full resource name of the first
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Inflates the activity_settings layout and binds its root, back button, header, profile block,
 * version text, six settings rows, title and a VIP block with four texts. inflate walks twenty-one
 * ids in a fixed order and keeps eighteen as fields. toolbar, vip_badge and vip_arrow only have to
 * be present. On the first absent id, inflate throws an exception naming it; otherwise it passes
 * every found view to the constructor in one call.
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

import com.pelrevio.cam.dr.settings.widget.SettingsItemWidget;
import com.pelrevio.cam.dr.R;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final SettingsItemWidget itemPrivacy;

    /**
     * Container for the profile area. The lookups search the whole tree under the root, so
     * nameText is still found if it sits inside this layout.
     */
    @NonNull
    public final ConstraintLayout profileLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView versionText;

    /**
     * The six SettingsItemWidget fields are separate rows, each bound from its own item_ id.
     */
    @NonNull
    public final SettingsItemWidget itemLanguage;

    @NonNull
    public final SettingsItemWidget itemFeedback;

    @NonNull
    public final SettingsItemWidget itemShare;

    @NonNull
    public final SettingsItemWidget itemRate;

    @NonNull
    public final SettingsItemWidget itemAbout;

    @NonNull
    public final SettingsItemWidget itemLogout;

    /**
     * Bound from id title; headerText is a separate view bound from header_text.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Container for the VIP block. Its four text fields are looked up from the root, not from this
     * layout, so they are found wherever they sit in the tree.
     */
    @NonNull
    public final ConstraintLayout vipLayout;

    @NonNull
    public final TextView vipTitleText;

    @NonNull
    public final TextView vipDescText;

    @NonNull
    public final TextView vipPriceText;

    @NonNull
    public final TextView vipButtonText;

    /**
     * The parameter order must match the inflate call exactly. Many neighbouring parameters share
     * the TextView or SettingsItemWidget type, so a swapped pair still compiles and binds the
     * wrong view to a field.
     */
    public ActivitySettingsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView backImage,
            @NonNull TextView headerText,
            @NonNull SettingsItemWidget itemPrivacy,
            @NonNull ConstraintLayout profileLayout,
            @NonNull TextView nameText,
            @NonNull TextView versionText,
            @NonNull SettingsItemWidget itemLanguage,
            @NonNull SettingsItemWidget itemFeedback,
            @NonNull SettingsItemWidget itemShare,
            @NonNull SettingsItemWidget itemRate,
            @NonNull SettingsItemWidget itemAbout,
            @NonNull SettingsItemWidget itemLogout,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout vipLayout,
            @NonNull TextView vipTitleText,
            @NonNull TextView vipDescText,
            @NonNull TextView vipPriceText,
            @NonNull TextView vipButtonText) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.headerText = headerText;
        this.itemPrivacy = itemPrivacy;
        this.profileLayout = profileLayout;
        this.nameText = nameText;
        this.versionText = versionText;
        this.itemLanguage = itemLanguage;
        this.itemFeedback = itemFeedback;
        this.itemShare = itemShare;
        this.itemRate = itemRate;
        this.itemAbout = itemAbout;
        this.itemLogout = itemLogout;
        this.titleText = titleText;
        this.vipLayout = vipLayout;
        this.vipTitleText = vipTitleText;
        this.vipDescText = vipDescText;
        this.vipPriceText = vipPriceText;
        this.vipButtonText = vipButtonText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attachment, so no parent layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the return value is the layout root itself; attaching to
        // parent, when requested, is a separate step.
        View rootView = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // Every lookup first stores its id, so a break leaves id holding the first missing view in
        // the order written below.
        missingId: {
            id = R.id.back_image;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.item_privacy;
            SettingsItemWidget itemPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (itemPrivacy == null) {
                break missingId;
            }

            // profile_layout must resolve to a ConstraintLayout; the typed lookup assigns it as
            // that class.
            id = R.id.profile_layout;
            ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.item_language;
            SettingsItemWidget itemLanguage = ViewBindings.findChildViewById(rootView, id);
            if (itemLanguage == null) {
                break missingId;
            }

            id = R.id.item_feedback;
            SettingsItemWidget itemFeedback = ViewBindings.findChildViewById(rootView, id);
            if (itemFeedback == null) {
                break missingId;
            }

            id = R.id.item_share;
            SettingsItemWidget itemShare = ViewBindings.findChildViewById(rootView, id);
            if (itemShare == null) {
                break missingId;
            }

            id = R.id.item_rate;
            SettingsItemWidget itemRate = ViewBindings.findChildViewById(rootView, id);
            if (itemRate == null) {
                break missingId;
            }

            id = R.id.item_about;
            SettingsItemWidget itemAbout = ViewBindings.findChildViewById(rootView, id);
            if (itemAbout == null) {
                break missingId;
            }

            // item_logout is the last of the six rows checked; a missing row stops inflate before
            // title, toolbar and the VIP views are examined.
            id = R.id.item_logout;
            SettingsItemWidget itemLogout = ViewBindings.findChildViewById(rootView, id);
            if (itemLogout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // toolbar only has to be present; no reference is kept.
            id = R.id.toolbar;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.vip_layout;
            ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipLayout == null) {
                break missingId;
            }

            id = R.id.vip_title_text;
            TextView vipTitleText = ViewBindings.findChildViewById(rootView, id);
            if (vipTitleText == null) {
                break missingId;
            }

            id = R.id.vip_desc_text;
            TextView vipDescText = ViewBindings.findChildViewById(rootView, id);
            if (vipDescText == null) {
                break missingId;
            }

            // vip_badge and vip_arrow are checked for presence only and are not exposed, so
            // callers that need them must find them by id.
            id = R.id.vip_badge;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.vip_arrow;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.vip_price_text;
            TextView vipPriceText = ViewBindings.findChildViewById(rootView, id);
            if (vipPriceText == null) {
                break missingId;
            }

            // vip_button_text is the final lookup; reaching the return means all twenty-one ids
            // were found.
            id = R.id.vip_button_text;
            TextView vipButtonText = ViewBindings.findChildViewById(rootView, id);
            if (vipButtonText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, and the arguments follow the
            // constructor's parameter order.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, backImage, headerText,
                    itemPrivacy, profileLayout, nameText, versionText, itemLanguage, itemFeedback,
                    itemShare, itemRate, itemAbout, itemLogout, titleText, vipLayout, vipTitleText,
                    vipDescText, vipPriceText, vipButtonText);
        }
        // Reached only through a break; the message gives the full resource name of the failing
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

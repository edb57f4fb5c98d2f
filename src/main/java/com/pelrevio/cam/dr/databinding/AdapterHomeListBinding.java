/*
 * Wraps one row of the adapter_home_list layout: an image, tips, title and count text views, and a
 * badge view under a ConstraintLayout root. The three-argument inflate loads the row detached and
 * hands it to bind. bind resolves the five ids in order, and a missing one aborts with a
 * NullPointerException carrying its resource name.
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

import com.pelrevio.cam.dr.R;

/**
 * One home list row: image, title, tips, count and VIP badge.
 */
public final class AdapterHomeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView countView;

  /**
   * Held as a plain View, so any view class placed at badge_view satisfies the lookup.
   */
  @NonNull
  public final View badgeView;

  /**
   * Public and unchecked, so views found some other way can be wrapped too; only bind ensures they
   * all came from one layout.
   */
  public AdapterHomeListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView, @NonNull TextView tipsView, @NonNull TextView titleView, @NonNull TextView countView, @NonNull View badgeView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.tipsView = tipsView;
    this.titleView = titleView;
    this.countView = countView;
    this.badgeView = badgeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdapterHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row's layout_width and layout_height take effect while the
    // attach is still deferred. With false, adding the row is left to whoever owns the parent.
    View root = inflater.inflate(R.layout.adapter_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also wraps a row view inflated elsewhere, as long as it contains all five ids.
   */
  @NonNull
  public static AdapterHomeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.badge_view;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout for this cast.
      return new AdapterHomeListBinding((ConstraintLayout) rootView, imageView, tipsView, titleView, countView, badgeView);
    }
    // If tips_view is absent, the search stops after image_view and the message names tips_view;
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

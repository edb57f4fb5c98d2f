/*
 * Gives typed access to the layout_home_title_bar layout: two image buttons and a date text in a
 * ConstraintLayout. FragmentHomeBinding.bind calls bind on the view it finds under title_bar, and
 * inflate can also build the bar alone. bind checks action_button, nav_button and date_text in
 * order and throws for the first one absent. Because the home binding calls this first, a fault in
 * the bar stops the home binding before its other lookups.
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
 * Home title bar: date, settings and subscribe buttons.
 */
public final class LayoutHomeTitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView navButton;

  @NonNull
  public final TextView dateText;

  public LayoutHomeTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionButton, @NonNull ImageView navButton, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.navButton = navButton;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the type used to build the root's LayoutParams; attaching, when asked,
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break carries the missing ID to the code after the
    // block.
    missingId: {
      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.nav_button;
      ImageView navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The cast requires the bar's root to be a ConstraintLayout. When reached through
      // FragmentHomeBinding, that root is the view with ID title_bar.
      return new LayoutHomeTitleBarBinding((ConstraintLayout) rootView, actionButton, navButton, dateText);
    }
    // Only reached after a break; the resource name gives a readable package:type/entry string in
    // place of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

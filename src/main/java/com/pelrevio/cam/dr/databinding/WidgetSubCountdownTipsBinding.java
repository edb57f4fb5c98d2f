/*
 * Holds the seven views of the widget_sub_countdown_tips layout, including the root
 * ConstraintLayout. The inflate overloads build the layout and pass its root to bind. bind looks
 * up each required child by id and throws if one is absent. The constructor only stores what bind
 * found, so a binding obtained through bind or inflate has every field set.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * The reconfirm tips with their countdown confirm button.
 */
public final class WidgetSubCountdownTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView closeButton;

  public WidgetSubCountdownTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView topText, @NonNull TextView middleText, @NonNull TextView bottomText, @NonNull CardView confirmButton, @NonNull TextView confirmText, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.topText = topText;
    this.middleText = middleText;
    this.bottomText = bottomText;
    this.confirmButton = confirmButton;
    this.confirmText = confirmText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSubCountdownTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubCountdownTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the parent is used only to build fitting layout
    // params. Attaching is done separately by addView when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.widget_sub_countdown_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSubCountdownTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the first
    // view not found. The checks run in field order, starting with top_text.
    missingId: {
      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.middle_text;
      TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      CardView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new WidgetSubCountdownTipsBinding((ConstraintLayout) rootView, topText, middleText, bottomText, confirmButton, confirmText, closeButton);
    }
    // Reached only through a break. The id is turned into its resource name so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

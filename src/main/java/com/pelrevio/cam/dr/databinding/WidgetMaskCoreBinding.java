/*
 * Gives typed access to the widget_mask_core layout: a SubscribeNextWidget and a close ImageView
 * in a ConstraintLayout root. inflate creates the tree and calls bind. bind checks next_button and
 * then close_button, returning both or throwing for the first one absent. The binding holds
 * references only; click handling is set up elsewhere.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;

/**
 * The full-screen retention mask: next button and close button.
 */
public final class WidgetMaskCoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Uses the same SubscribeNextWidget type as the buy button in FragmentSubscriptionBinding, so
   * both screens get that widget's API for this button.
   */
  @NonNull
  public final SubscribeNextWidget nextButton;

  @NonNull
  public final ImageView closeButton;

  public WidgetMaskCoreBinding(@NonNull ConstraintLayout rootView, @NonNull SubscribeNextWidget nextButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMaskCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMaskCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without attaching it; attachToParent true
    // makes the next lines call addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_mask_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMaskCoreBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, the code below still knows which
    // ID failed.
    missingId: {
      id = R.id.next_button;
      SubscribeNextWidget nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new WidgetMaskCoreBinding((ConstraintLayout) rootView, nextButton, closeButton);
    }
    // For example, if close_button is missing, next_button was found first, so the message ends
    // with close_button's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_home_detail layout: a back button, a title, the before/after slider and the
 * start button, each held in a typed final field. inflate loads the layout detached, optionally
 * adds it to the parent, then calls bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first one that is absent.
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
import com.pelrevio.cam.dr.home.widget.BeforeAfterSliderWidget;
import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;

/**
 * Home item detail: title bar, before/after slider and start button.
 */
public final class ActivityHomeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BeforeAfterSliderWidget slider;

  /**
   * The generic lookup's result is assigned to this type, so a view of another class at
   * start_button fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final SubscribeNextWidget startButton;

  public ActivityHomeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull BeforeAfterSliderWidget slider, @NonNull SubscribeNextWidget startButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.slider = slider;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root's layout_ attributes are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can read the last id tried.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.slider;
      BeforeAfterSliderWidget slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.start_button;
      SubscribeNextWidget startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast requires a ConstraintLayout
      // root.
      return new ActivityHomeDetailBinding((ConstraintLayout) rootView, backButton, titleText, slider, startButton);
    }
    // For example, a layout without title_text exits at the second check, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

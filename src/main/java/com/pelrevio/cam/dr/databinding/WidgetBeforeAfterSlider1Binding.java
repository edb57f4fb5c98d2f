/*
 * Gives typed access to the two images of the widget_before_after_slider_1 layout and their
 * ConstraintLayout root. inflate builds the tree and calls bind. bind checks left_image, then
 * right_image, and either returns both or throws naming the first absent ID. The binding only
 * holds the references; sizing the left image happens outside this class.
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

/**
 * Before/after slider: the right image under the left one, whose width is a percent of the parent.
 */
public final class WidgetBeforeAfterSlider1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The image whose width is varied, per the class comment; the binding itself sets no width or
   * layout params on it.
   */
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  public WidgetBeforeAfterSlider1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBeforeAfterSlider1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBeforeAfterSlider1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without attaching it; attachToParent true
    // makes the next lines call addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_before_after_slider_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBeforeAfterSlider1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so that after a break it holds the ID that was not found.
    missingId: {
      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, which is also what lets a caller
      // change constraint-based sizes through rootView.
      return new WidgetBeforeAfterSlider1Binding((ConstraintLayout) rootView, leftImage, rightImage);
    }
    // For example, when right_image is missing, left_image was already found, so the message ends
    // with right_image's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

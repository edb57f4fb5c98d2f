/*
 * Holds the views of the widget_sub_retention_page_swap layout: the root ConstraintLayout, close
 * button, title, confirm card and a FaceSwapVideoView. inflate creates the layout and hands its
 * root to bind. bind resolves the four children by id in order. It returns a binding with all of
 * them, or throws NullPointerException naming the first id it could not find.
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
import com.pelrevio.cam.dr.swap.widget.FaceSwapVideoView;

/**
 * The retention page that plays the face-swap video.
 */
public final class WidgetSubRetentionPageSwapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final FaceSwapVideoView videoView;

  public WidgetSubRetentionPageSwapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull TextView titleText, @NonNull CardView confirmButton, @NonNull FaceSwapVideoView videoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSubRetentionPageSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubRetentionPageSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout. When attachToParent is true the root is added with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.widget_sub_retention_page_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSubRetentionPageSwapBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first. The first null result breaks out with id still naming that view,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      CardView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The video view is the last required child; a layout without video_view fails here even if
      // the other three views exist.
      id = R.id.video_view;
      FaceSwapVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new WidgetSubRetentionPageSwapBinding((ConstraintLayout) rootView, closeButton, titleText, confirmButton, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

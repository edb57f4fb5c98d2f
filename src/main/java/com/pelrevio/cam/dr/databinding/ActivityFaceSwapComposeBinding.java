/*
 * Binds the video face swap compose screen to typed fields: a close button, the video view, a
 * card, a progress bar and a status text. The child lookups run inside inflate itself, so this
 * class binds only views it inflates. Each lookup runs in order, and the first missing child ends
 * them with an exception naming it. Only a complete set reaches the constructor.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * Views of the video face swap compose screen (activity_face_swap_compose).
 */
public final class ActivityFaceSwapComposeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FaceSwapVideoView videoView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  /**
   * The constructor is public, so a caller can also build a binding from views it already holds,
   * without the lookups.
   */
  public ActivityFaceSwapComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull FaceSwapVideoView videoView,
      @NonNull CardView cardView, @NonNull ProgressBar progressBar, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.videoView = videoView;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSwapComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSwapComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and parent lends only its layout params.
    View root = inflater.inflate(R.layout.activity_face_swap_compose, parent, false);
    // The root is added before any lookup, so if a child turns out to be missing it stays in
    // parent while the exception propagates. attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // On a miss, the break skips the return with id still set to the absent view. For example, if
    // progress_bar is absent, id holds progress_bar when control leaves the block.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.video_view;
      FaceSwapVideoView videoView = ViewBindings.findChildViewById(root, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(root, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a layout with any other root type throws
      // ClassCastException here.
      return new ActivityFaceSwapComposeBinding((ConstraintLayout) root, closeButton, videoView,
          cardView, progressBar, statusText);
    }
    // The numeric id is turned into its full resource name, so the message points at the exact
    // missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

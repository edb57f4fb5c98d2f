/*
 * Inflates the face swap detail item layout and keeps its ConstraintLayout root, a face swap video
 * view, a progress bar and a card view. The inflate path checks four ids in order: video_view,
 * progress_bar, subtitle_text and st_tips. It creates the binding only when each is found; the
 * first missing id ends it with a NullPointerException.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.swap.widget.FaceSwapVideoView;
import com.pelrevio.cam.dr.R;

public final class AdapterFaceSwapDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FaceSwapVideoView videoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView cardView;

  public AdapterFaceSwapDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FaceSwapVideoView videoView, @NonNull ProgressBar progressBar,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.progressBar = progressBar;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFaceSwapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFaceSwapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params; attachToParent decides separately whether
    // the root is added.
    View root = inflater.inflate(R.layout.adapter_face_swap_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.video_view;
      FaceSwapVideoView videoView = ViewBindings.findChildViewById(root, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      // A TextView with the subtitle_text id is required here as well for inflation to go on.
      id = R.id.subtitle_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The view under st_tips must be a CardView; it becomes the cardView field.
      id = R.id.st_tips;
      CardView cardView = ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout.
      return new AdapterFaceSwapDetailBinding((ConstraintLayout) root, videoView, progressBar,
          cardView);
    }
    // With the video view present but no progress bar, id is R.id.progress_bar and the message
    // names it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

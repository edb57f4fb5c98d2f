/*
 * Binds the video face swap result screen to typed fields: a close button, the video view and two
 * actions typed as plain View. inflate performs the lookups itself, so this class binds only what
 * it inflates. The four children are found in order, and a binding is built only when all exist.
 * The first one missing raises an exception with its resource name.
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
import com.pelrevio.cam.dr.swap.widget.FaceSwapVideoView;

/**
 * Views of the video face swap result screen (activity_face_swap_result).
 */
public final class ActivityFaceSwapResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FaceSwapVideoView videoView;

  /**
   * saveButton and shareButton are typed as plain View, so any view type with these ids is
   * accepted, and only View methods are available on them.
   */
  @NonNull
  public final View saveButton;

  @NonNull
  public final View shareButton;

  /**
   * The constructor is public, so callers may build an instance directly, and then no lookup
   * checks the views they pass.
   */
  public ActivityFaceSwapResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull FaceSwapVideoView videoView,
      @NonNull View saveButton, @NonNull View shareButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.videoView = videoView;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSwapResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSwapResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and attachToParent then decides the add, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_swap_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the view currently being looked up, which is what the error path after the
    // block reads.
    int id;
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

      // save_button and share_button are looked up last, so if save_button is missing the message
      // names it even when share_button is missing too.
      id = R.id.save_button;
      View saveButton = ViewBindings.findChildViewById(root, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      View shareButton = ViewBindings.findChildViewById(root, id);
      if (shareButton == null) {
        break missingId;
      }

      // This point is reached only with all four views found. root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ActivityFaceSwapResultBinding((ConstraintLayout) root, closeButton, videoView,
          saveButton, shareButton);
    }
    // With attachToParent true, the root has already been added to parent when this exception is
    // thrown.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the splash compose screen layout and holds its ConstraintLayout root plus four child
 * views: a face swap video view, a progress bar and two text views. The static inflate methods
 * inflate the layout, look each child up by id in a fixed order and hand the set to the
 * constructor. The first missing view ends inflation with a NullPointerException that names it.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.swap.widget.FaceSwapVideoView;
import com.pelrevio.cam.dr.R;

public final class ActivitySplashSwapComposeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FaceSwapVideoView videoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ActivitySplashSwapComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FaceSwapVideoView videoView, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashSwapComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout for use under parent. If attachToParent is true, the root is added to
   * parent, so parent must then be non-null.
   */
  @NonNull
  public static ActivitySplashSwapComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params for the root. Adding the root
    // to parent happens on the next lines, and only if asked.
    View root = inflater.inflate(R.layout.activity_splash_swap_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before each lookup so the error names the first missing view.
    int id;
    // Labeled block: any failed lookup breaks to the error path after it, so only a complete set
    // of views reaches the return.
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

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new ActivitySplashSwapComposeBinding((ConstraintLayout) root, videoView,
          progressBar, titleText, subtitleText);
    }
    // The int id becomes its full resource name, in package:type/entry form, for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

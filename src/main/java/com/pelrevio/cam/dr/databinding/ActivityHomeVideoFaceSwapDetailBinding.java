/*
 * Binds the close button and the VideoSwapListView of activity_home_video_face_swap_detail. There
 * is no bind method: the three-argument inflate does the lookups itself right after inflating. A
 * binding can therefore only come from a fresh inflation, never from a view that already exists.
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
import com.pelrevio.cam.dr.swap.widget.VideoSwapListView;

/**
 * Views of the swap template pager (activity_home_video_face_swap_detail).
 */
public final class ActivityHomeVideoFaceSwapDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final VideoSwapListView videoList;

  public ActivityHomeVideoFaceSwapDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull VideoSwapListView videoList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeVideoFaceSwapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeVideoFaceSwapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_video_face_swap_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The view is attached before its children are checked, so if
      // an id is missing it stays in the parent when the exception is thrown.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.video_list;
      VideoSwapListView videoList = ViewBindings.findChildViewById(root, id);
      if (videoList == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new ActivityHomeVideoFaceSwapDetailBinding((ConstraintLayout) root, closeButton,
          videoList);
    }
    // id still holds close_button or video_list, whichever lookup failed, so the message names
    // that id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

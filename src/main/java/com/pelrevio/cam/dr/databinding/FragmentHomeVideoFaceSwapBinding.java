/*
 * Gives typed access to the single RecyclerView of the fragment_home_video_face_swap layout.
 * inflate builds the view tree and hands its root to bind. bind checks that the list exists under
 * its ID, then wraps it together with the FrameLayout root.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * Video face-swap page: a two-column grid of templates.
 */
public final class FragmentHomeVideoFaceSwapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView videoList;

  public FragmentHomeVideoFaceSwapBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVideoFaceSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVideoFaceSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams from its type;
    // attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_home_video_face_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVideoFaceSwapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the ID before the lookup lets the code after the labeled block report which view
      // was missing.
      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeVideoFaceSwapBinding((FrameLayout) rootView, videoList);
    }
    // Reached only when the break ran; the resource name (package:type/entry) makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

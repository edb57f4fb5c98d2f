/*
 * Binds the album screen's layout to typed fields for its root, back button and photo grid. Both
 * inflate paths end in bind. bind looks up each required child by id in a fixed order and returns
 * a binding only when every child is found, and otherwise it throws with the first missing id.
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
import com.pelrevio.cam.dr.album.widget.AlbumListWidget;

/**
 * Album picker: back button and the photo grid.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AlbumListWidget albumList;

  public ActivityAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull AlbumListWidget albumList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.albumList = albumList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent supplies only the layout params, and adding to
    // parent is left to attachToParent. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id holding the view that was not found and breaks past the return
    // to the error path.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.album_list;
      AlbumListWidget albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new ActivityAlbumBinding((ConstraintLayout) rootView, backButton, albumList);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a layout that has back_button but lacks album_list reports album_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

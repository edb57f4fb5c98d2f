/*
 * Inflates editor_display_vip_mask, a FrameLayout-rooted layout holding an EditorImageView and two
 * CardViews with ids st_vip and st_watch_video. inflate checks the three ids in that order and, if
 * all exist, wraps them with the root. The first missing id is reported by resource name in a
 * NullPointerException.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.editor.widget.EditorImageView;
import com.pelrevio.cam.dr.R;

public final class EditorDisplayVipMaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as EditorImageView, so callers get that class's methods without casting.
   */
  @NonNull
  public final EditorImageView image;

  @NonNull
  public final CardView stVip;

  @NonNull
  public final CardView stWatchVideo;

  public EditorDisplayVipMaskBinding(@NonNull FrameLayout rootView, @NonNull EditorImageView image,
      @NonNull CardView stVip, @NonNull CardView stWatchVideo) {
    this.rootView = rootView;
    this.image = image;
    this.stVip = stVip;
    this.stWatchVideo = stWatchVideo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorDisplayVipMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root that depend on a parent's LayoutParams are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorDisplayVipMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editor_display_vip_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id keeps the last looked-up view so a missing one can be reported
    int id;
    missingId: {
      // The view under this id must be an EditorImageView or the assignment throws.
      id = R.id.image;
      EditorImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.st_vip;
      // Each binding searches only its own inflated root, so sharing the st_vip id with other
      // layouts does not clash.
      CardView stVip = ViewBindings.findChildViewById(root, id);
      if (stVip == null) {
        break missingId;
      }

      id = R.id.st_watch_video;
      CardView stWatchVideo = ViewBindings.findChildViewById(root, id);
      if (stWatchVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new EditorDisplayVipMaskBinding((FrameLayout) root, image, stVip, stWatchVideo);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

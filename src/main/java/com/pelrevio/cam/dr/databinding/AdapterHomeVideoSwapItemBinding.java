/*
 * Wraps adapter_home_video_swap_item: a CardView root with a single ImageView. inflate loads the
 * layout, adds it to the parent only when asked, then passes it to bind. bind checks image_view
 * and either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * One video face-swap tile: the template cover in a card.
 */
public final class AdapterHomeVideoSwapItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final ImageView imageView;

  public AdapterHomeVideoSwapItemBinding(@NonNull CardView rootLayout, @NonNull ImageView imageView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdapterHomeVideoSwapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeVideoSwapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below is the only attach and
    // cannot happen twice.
    View root = inflater.inflate(R.layout.adapter_home_video_swap_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeVideoSwapItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when image_view was found; the root must be a CardView.
      return new AdapterHomeVideoSwapItemBinding((CardView) rootView, imageView);
    }
    // With a single lookup, the message can only name image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one adapter_splash_boot page: title and description text views and an image under a
 * ConstraintLayout. Only the three-argument inflate exists, and it does the lookups itself. There
 * is no way to bind a view inflated elsewhere, and a missing id ends in a NullPointerException
 * with its resource name.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * Binding for one guide page: a title, a description and an image.
 */
public final class AdapterSplashBootBinding implements ViewBinding {
  /**
   * Named root, while the inflated view inside inflate is the local rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  public AdapterSplashBootBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull TextView description, @NonNull ImageView image) {
    this.root = root;
    this.title = title;
    this.description = description;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AdapterSplashBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only shapes the root's layout params.
    View rootView = inflater.inflate(R.layout.adapter_splash_boot, parent, false);
    if (attachToParent) {
      // Attached before the ids are checked, so a failed lookup leaves the view in the parent.
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      // Reached only after title, description and image were all found; the root must be a
      // ConstraintLayout.
      return new AdapterSplashBootBinding((ConstraintLayout) rootView, title, description, image);
    }
    // For example, a missing description stops the search before image is checked, and the message
    // names description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates dialog_home_photo_guard and exposes its ConstraintLayout root and the progress_bar
 * ProgressBar. Three ids are checked in order. The first missing one makes inflate throw a
 * NullPointerException that names it; otherwise the binding is built from the root and loadingBar
 * alone.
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

import com.airbnb.lottie.LottieAnimationView;

import com.pelrevio.cam.dr.R;

public final class DialogHomePhotoGuardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingBar;

  public DialogHomePhotoGuardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomePhotoGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomePhotoGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_photo_guard, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws before any view is
      // looked up.
      parent.addView(root);
    }
    // id keeps the last looked-up view so a missing one can be reported
    int id;
    missingId: {
      id = R.id.iv_close;
      // The view under iv_close must be assignable to TextView or this assignment throws
      // ClassCastException; it is checked for presence and then not kept.
      TextView des = ViewBindings.findChildViewById(root, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(root, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.splash_img;
      // splash_img must be a LottieAnimationView here; like des, it only has to exist.
      LottieAnimationView splashImg = ViewBindings.findChildViewById(root, id);
      if (splashImg == null) {
        break missingId;
      }

      // Casting root requires the layout's top element to be a ConstraintLayout.
      return new DialogHomePhotoGuardBinding((ConstraintLayout) root, loadingBar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates dialog_splash_swap_photo_tips and keeps its RelativeLayout root, close image and
 * st_submit CardView. inflate also requires five more views, message as a TextView and tip2
 * through tip5 as ImageViews, which are checked and then dropped. Any absent id among the seven
 * ends the search and is reported by name in a NullPointerException.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

public final class DialogSplashSwapPhotoTipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound from the st_submit id.
   */
  @NonNull
  public final CardView stSubmit;

  public DialogSplashSwapPhotoTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull CardView stSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.stSubmit = stSubmit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashSwapPhotoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashSwapPhotoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_splash_swap_photo_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id keeps the last looked-up view so a missing one can be reported
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.st_submit;
      CardView stSubmit = ViewBindings.findChildViewById(root, id);
      if (stSubmit == null) {
        break missingId;
      }

      id = R.id.message;
      // The message id is read into tip1 and must be a TextView; it is not passed to the
      // constructor.
      TextView tip1 = ViewBindings.findChildViewById(root, id);
      if (tip1 == null) {
        break missingId;
      }

      // tip2 to tip5 repeat the same presence check. If tip2 and tip3 exist but tip4 does not,
      // tip4 is the id named in the exception.
      id = R.id.tip2;
      ImageView tip2 = ViewBindings.findChildViewById(root, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      ImageView tip3 = ViewBindings.findChildViewById(root, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip4;
      ImageView tip4 = ViewBindings.findChildViewById(root, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.tip5;
      ImageView tip5 = ViewBindings.findChildViewById(root, id);
      if (tip5 == null) {
        break missingId;
      }

      // Only ivClose and stSubmit reach the constructor; the five tip lookups serve as presence
      // checks alone.
      return new DialogSplashSwapPhotoTipsBinding((RelativeLayout) root, ivClose, stSubmit);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

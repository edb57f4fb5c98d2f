/*
 * Inflates the dialog_home_guard layout and holds typed references to its ConstraintLayout root
 * and three of its views. Callers use either inflate overload, read the public final fields, and
 * hand getRoot() to whatever hosts the dialog. Six ids are looked up in a fixed order. The first
 * absent one stops the search and is reported by resource name in a NullPointerException, so a
 * binding is built only when all six exist.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * Fields are final and set once by the constructor; nothing here looks views up again after
 * inflate returns.
 */
public final class DialogHomeGuardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CardView stTips;

  @NonNull
  public final TextView message;

  /**
   * The constructor does no checks of its own; only inflate ties the four arguments to one
   * inflated layout.
   */
  public DialogHomeGuardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull CardView stTips, @NonNull TextView message) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.stTips = stTips;
    this.message = message;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater returns the layout's own root
    // rather than the parent; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_home_guard, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the one-argument overload
      // never takes this branch.
      parent.addView(root);
    }
    // id keeps the last looked-up view so a missing one can be reported
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id set to the missing view. For example, if iv_close is found but
    // card_container is not, the message names card_container.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(root, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.share_image;
      View shareImage = ViewBindings.findChildViewById(root, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.splash_img;
      ImageView splashImg = ViewBindings.findChildViewById(root, id);
      if (splashImg == null) {
        break missingId;
      }

      id = R.id.st_tips;
      CardView stTips = ViewBindings.findChildViewById(root, id);
      if (stTips == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(root, id);
      if (tips == null) {
        break missingId;
      }

      // message receives tips; cardContainer, shareImage and splashImg are checked only for
      // presence. The cast fails unless the layout root is a ConstraintLayout.
      return new DialogHomeGuardBinding((ConstraintLayout) root, ivClose, stTips, tips);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the message
    // identify the exact view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

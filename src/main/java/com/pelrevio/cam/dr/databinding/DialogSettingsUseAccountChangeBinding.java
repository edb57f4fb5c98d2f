/*
 * Inflates dialog_settings_use_account_change, a ConstraintLayout-rooted form with a close image,
 * an EditText and a CardView submit control. inflate locates four ids in order. card_container
 * must be present but is not stored. Instead of returning a binding, inflate names the first
 * missing id in a NullPointerException.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

public final class DialogSettingsUseAccountChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Named ivInput but typed EditText, so callers read and set the entered text through it.
   */
  @NonNull
  public final EditText ivInput;

  /**
   * Typed CardView and bound from iv_submit.
   */
  @NonNull
  public final CardView ivSubmit;

  public DialogSettingsUseAccountChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull EditText ivInput, @NonNull CardView ivSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivInput = ivInput;
    this.ivSubmit = ivSubmit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsUseAccountChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsUseAccountChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_settings_use_account_change, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the one-argument overload passes false and never
      // reaches this line.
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

      id = R.id.card_container;
      // Checked only for presence; without this check, a layout lacking card_container would
      // inflate successfully.
      CardView cardContainer = ViewBindings.findChildViewById(root, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.iv_input;
      EditText ivInput = ViewBindings.findChildViewById(root, id);
      if (ivInput == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      CardView ivSubmit = ViewBindings.findChildViewById(root, id);
      if (ivSubmit == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top element.
      return new DialogSettingsUseAccountChangeBinding((ConstraintLayout) root, ivClose,
          ivInput, ivSubmit);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

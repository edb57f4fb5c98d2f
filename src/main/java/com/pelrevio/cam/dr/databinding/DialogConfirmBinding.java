/*
 * Binds dialog_confirm: a message text and two buttons, each a CardView with its own TextView for
 * the caption. The constructor is private, so a binding only comes from inflate or bind. bind
 * looks up the five ids in order and builds the binding when all are found, otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/** Binding of the shared two-button confirm dialog. */
public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * The card and its caption are separate views, so text changes go to leftButtonText, not to this
   * field.
   */
  @NonNull
  public final CardView leftButton;

  @NonNull
  public final TextView leftButtonText;

  @NonNull
  public final CardView rightButton;

  @NonNull
  public final TextView rightButtonText;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
      @NonNull CardView leftButton, @NonNull TextView leftButtonText, @NonNull CardView rightButton,
      @NonNull TextView rightButtonText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.leftButton = leftButton;
    this.leftButtonText = leftButtonText;
    this.rightButton = rightButton;
    this.rightButtonText = rightButtonText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the dialog root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens only through the check below.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View root) {
    int id;
    // Any lookup that returns null breaks here with id still set to that lookup.
    missingId: {
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.left_button;
      CardView leftButton = ViewBindings.findChildViewById(root, id);
      if (leftButton == null) {
        break missingId;
      }
      id = R.id.left_button_text;
      TextView leftButtonText = ViewBindings.findChildViewById(root, id);
      if (leftButtonText == null) {
        break missingId;
      }
      id = R.id.right_button;
      CardView rightButton = ViewBindings.findChildViewById(root, id);
      if (rightButton == null) {
        break missingId;
      }
      id = R.id.right_button_text;
      TextView rightButtonText = ViewBindings.findChildViewById(root, id);
      if (rightButtonText == null) {
        break missingId;
      }
      // The dialog root must be a ConstraintLayout for this cast.
      return new DialogConfirmBinding((ConstraintLayout) root, messageText, leftButton,
          leftButtonText, rightButton, rightButtonText);
    }
    // For example, a missing right_button stops the search after three successful lookups, and the
    // message names right_button.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

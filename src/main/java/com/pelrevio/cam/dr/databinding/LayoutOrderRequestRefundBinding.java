/*
 * Gives typed access to the refund form of the layout_order_request_refund layout. The form has
 * order title and detail texts, a select control with the chosen cause text, two input fields and
 * a submit card. inflate creates the tree and passes its root to bind. bind looks up all seven
 * children in a fixed order and stops at the first missing one, naming it in a
 * NullPointerException. Otherwise it returns a binding whose fields all refer to views found in
 * that tree.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * The refund form included in the refund screen.
 */
public final class LayoutOrderRequestRefundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView orderTitleText;

  @NonNull
  public final TextView orderDetailText;

  /**
   * Typed as plain View, so only View methods such as click listeners are available on it without
   * a cast.
   */
  @NonNull
  public final View selectButton;

  @NonNull
  public final TextView causeText;

  /**
   * An editable field; its text is read straight from this EditText, since the binding stores no
   * values itself.
   */
  @NonNull
  public final EditText nicknameEdit;

  /**
   * A second editable field, found under phone_edit; like nicknameEdit it is a required child.
   */
  @NonNull
  public final EditText phoneEdit;

  /**
   * Typed as CardView, the container for the submit action; clicks go to this card and not to a
   * Button.
   */
  @NonNull
  public final CardView submitCard;

  public LayoutOrderRequestRefundBinding(@NonNull ConstraintLayout rootView, @NonNull TextView orderTitleText, @NonNull TextView orderDetailText, @NonNull View selectButton, @NonNull TextView causeText, @NonNull EditText nicknameEdit, @NonNull EditText phoneEdit, @NonNull CardView submitCard) {
    this.rootView = rootView;
    this.orderTitleText = orderTitleText;
    this.orderDetailText = orderDetailText;
    this.selectButton = selectButton;
    this.causeText = causeText;
    this.nicknameEdit = nicknameEdit;
    this.phoneEdit = phoneEdit;
    this.submitCard = submitCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRequestRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for the root's LayoutParams; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_order_request_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRequestRefundBinding bind(@NonNull View rootView) {
    int id;
    // The order of the seven lookups decides which ID is reported. For example, if both cause_text
    // and phone_edit were missing, the message names cause_text, because the break happens there
    // first.
    missingId: {
      id = R.id.order_title_text;
      TextView orderTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleText == null) {
        break missingId;
      }

      id = R.id.order_detail_text;
      TextView orderDetailText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailText == null) {
        break missingId;
      }

      id = R.id.select_button;
      View selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.cause_text;
      TextView causeText = ViewBindings.findChildViewById(rootView, id);
      if (causeText == null) {
        break missingId;
      }

      id = R.id.nickname_edit;
      EditText nicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.submit_card;
      CardView submitCard = ViewBindings.findChildViewById(rootView, id);
      if (submitCard == null) {
        break missingId;
      }

      // All seven views exist once this line is reached; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutOrderRequestRefundBinding((ConstraintLayout) rootView, orderTitleText, orderDetailText, selectButton, causeText, nicknameEdit, phoneEdit, submitCard);
    }
    // The failure path reads the last ID assigned before the break and turns it into a resource
    // name such as one ending in id/submit_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

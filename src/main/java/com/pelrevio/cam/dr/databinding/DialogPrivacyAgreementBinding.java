/*
 * Inflates dialog_privacy_agreement and keeps the RelativeLayout root, the st_submit CardView and
 * two TextViews, message and detail_text. inflate checks four ids in a fixed order and throws a
 * NullPointerException naming the first one that is missing. The title view must exist but is not
 * stored.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView stSubmit;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView detailText;

  /**
   * Parameter order is stSubmit, message, detailText, matching the three lookups in inflate that
   * come before title.
   */
  public DialogPrivacyAgreementBinding(@NonNull RelativeLayout rootView, @NonNull CardView stSubmit,
      @NonNull TextView message, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.stSubmit = stSubmit;
    this.message = message;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no parent LayoutParams and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id keeps the last looked-up view so a missing one can be reported
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing the error reports st_submit
      // before the others.
      id = R.id.st_submit;
      CardView stSubmit = ViewBindings.findChildViewById(root, id);
      if (stSubmit == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(root, id);
      if (detailText == null) {
        break missingId;
      }

      // A layout lacking a view with this id fails here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new DialogPrivacyAgreementBinding((RelativeLayout) root, stSubmit, message, detailText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

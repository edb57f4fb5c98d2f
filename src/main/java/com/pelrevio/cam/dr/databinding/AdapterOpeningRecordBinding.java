/*
 * Wraps one adapter_opening_record row: title, detail and status text views on a ConstraintLayout
 * root. inflate loads the row detached, adds it to the parent only on request, and passes the root
 * to bind. bind resolves the three ids in that order and builds the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * One paid order of the refund records.
 */
public final class AdapterOpeningRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  /**
   * Public and unchecked; only bind ensures the three views were found in one row.
   */
  public AdapterOpeningRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView detailText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.detailText = detailText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOpeningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOpeningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only contributes layout params.
    View root = inflater.inflate(R.layout.adapter_opening_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOpeningRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight out, so later ids are not searched: with detail_text
    // missing, status_text is never looked up.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout for this cast.
      return new AdapterOpeningRecordBinding((ConstraintLayout) rootView, titleText, detailText, statusText);
    }
    // id holds the id of the failed lookup, so the message names title_text, detail_text or
    // status_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps adapter_list_order_request_refund, a FrameLayout row whose only bound child is the reason
 * TextView. inflate loads the row and optionally attaches it. bind then resolves reason_text or
 * throws a NullPointerException with that id's resource name.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * One refund reason row.
 */
public final class AdapterListOrderRequestRefundBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView reasonText;

  public AdapterListOrderRequestRefundBinding(@NonNull FrameLayout rootView, @NonNull TextView reasonText) {
    this.rootView = rootView;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListOrderRequestRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListOrderRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.adapter_list_order_request_refund, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListOrderRequestRefundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // The row's root must be a FrameLayout for this cast.
      return new AdapterListOrderRequestRefundBinding((FrameLayout) rootView, reasonText);
    }
    // With one lookup, id can only be reason_text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

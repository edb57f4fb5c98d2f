/*
 * Gives typed access to the widget_order_request_refund_list layout: a close view and a list of
 * reasons in a LinearLayout root. inflate creates the tree and passes its root to bind. bind
 * checks close_view, then reason_list, and either returns both or throws naming the first that is
 * missing. The list's adapter and the close handling are not set here.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * The refund reason sheet.
 */
public final class WidgetOrderRequestRefundListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any view type in the layout works as long as it has the ID close_view.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final RecyclerView reasonList;

  public WidgetOrderRequestRefundListBinding(@NonNull LinearLayout rootView, @NonNull View closeView, @NonNull RecyclerView reasonList) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.reasonList = reasonList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOrderRequestRefundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOrderRequestRefundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's LayoutParams only; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.widget_order_request_refund_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOrderRequestRefundListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; success returns inside the block, so the throw after it runs
    // only when a lookup came back null.
    missingId: {
      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.reason_list;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another type throws ClassCastException.
      return new WidgetOrderRequestRefundListBinding((LinearLayout) rootView, closeView, reasonList);
    }
    // For example, with reason_list missing, id still holds that ID here and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

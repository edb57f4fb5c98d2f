/*
 * Binds the subscribe-next widget layout, a CardView root holding a right-side ImageView and a
 * title TextView, into one object. Callers inflate through either inflate overload, which looks up
 * both children and fails fast if either is absent. getRoot then hands back the card so it can be
 * added to a hierarchy.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

public final class WidgetSubscribeBtnNextBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  public WidgetSubscribeBtnNextBinding(@NonNull CardView rootView, @NonNull ImageView rightIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rightIcon = rightIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSubscribeBtnNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubscribeBtnNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the lookups run on the
    // inflated root itself. Passing attachToParent true with a null parent throws at the addView
    // call.
    View root = inflater.inflate(R.layout.widget_subscribe_btn_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup stores its ID before searching, so breaking out of the block leaves id naming
    // the first child that was not found.
    missingId: {
      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(root, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetSubscribeBtnNextBinding((CardView) root, rightIcon, title);
    }
    // The resource name, rather than the raw number, goes into the exception message so the
    // missing view can be identified.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

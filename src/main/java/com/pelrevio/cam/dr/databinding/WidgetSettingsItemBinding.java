/*
 * Gives typed access to one settings row from the widget_settings_item layout. The row has an
 * inner item layout, an icon and a title inside a ConstraintLayout root. inflate creates the tree,
 * and when used per row each call produces a separate binding. bind checks item_layout, icon and
 * title in order and throws for the first one absent.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * One settings row: icon and title.
 */
public final class WidgetSettingsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child found under item_layout, distinct from rootView; it is typed as View, so only View
   * methods apply without a cast.
   */
  @NonNull
  public final View itemLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public WidgetSettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull View itemLayout, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the type used to build the root's LayoutParams; attaching, when asked,
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break leaves id holding the first child that was
    // not found.
    missingId: {
      id = R.id.item_layout;
      View itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new WidgetSettingsItemBinding((ConstraintLayout) rootView, itemLayout, icon, title);
    }
    // For example, if title is missing, item_layout and icon were found, so the message ends with
    // title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

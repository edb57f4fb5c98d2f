/*
 * Binds adapter_home_tab, a FrameLayout holding a tab_item view and a tab_icon ImageView. inflate
 * loads the layout, optionally attaches it, then calls bind. bind resolves both ids in order and
 * throws a NullPointerException naming the first one missing.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * One home feature tab: a clickable cell with its icon.
 */
public final class AdapterHomeTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A plain View, so the lookup accepts whatever class the layout uses at tab_item.
   */
  @NonNull
  public final View tabItem;

  @NonNull
  public final ImageView tabIcon;

  public AdapterHomeTabBinding(@NonNull FrameLayout rootView, @NonNull View tabItem, @NonNull ImageView tabIcon) {
    this.rootView = rootView;
    this.tabItem = tabItem;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The attach, if asked for, is the explicit addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_item;
      View tabItem = ViewBindings.findChildViewById(rootView, id);
      if (tabItem == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new AdapterHomeTabBinding((FrameLayout) rootView, tabItem, tabIcon);
    }
    // id holds tab_item or tab_icon, whichever was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

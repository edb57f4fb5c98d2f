/*
 * Gives typed access to the views of the fragment_home layout. Either inflate the layout, which
 * passes the new root to bind, or call bind directly on a view tree that already exists. bind
 * looks up the four required children by ID in a fixed order and wraps the title bar view in its
 * own LayoutHomeTitleBarBinding. It then returns a binding whose fields all point to views it
 * found, or throws naming the first ID it could not find.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.home.widget.HomeBannerNativeWidget;
import com.pelrevio.cam.dr.home.widget.HomeBannerView;

/**
 * Home page: title bar, banner pager, native banner ad and the item list.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: its own root is the child found under ID title_bar, and
   * its fields are that bar's buttons and date text.
   */
  @NonNull
  public final LayoutHomeTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final HomeBannerNativeWidget nativeBanner;

  @NonNull
  public final HomeBannerView banner;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutHomeTitleBarBinding titleBar, @NonNull RecyclerView homeList, @NonNull HomeBannerNativeWidget nativeBanner, @NonNull HomeBannerView banner) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.homeList = homeList;
    this.nativeBanner = nativeBanner;
    this.banner = banner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build LayoutParams from, so the root's
    // layout_ attributes are not applied until some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build the root's
    // LayoutParams from the parent's type, but leaves the attach step to the lines below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id holding the first missing ID.
    // Success returns from inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The nested bind runs before home_list is looked up, so a child missing from the title bar
      // throws from there with that child's ID.
      LayoutHomeTitleBarBinding titleBar = LayoutHomeTitleBarBinding.bind(titleBarView);

      id = R.id.home_list;
      RecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.native_banner;
      HomeBannerNativeWidget nativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (nativeBanner == null) {
        break missingId;
      }

      id = R.id.banner;
      HomeBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even when all four children are present.
      return new FragmentHomeBinding((ConstraintLayout) rootView, titleBar, homeList, nativeBanner, banner);
    }
    // getResourceName gives the full package:type/entry name, so a missing list is reported with a
    // name ending in id/home_list rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

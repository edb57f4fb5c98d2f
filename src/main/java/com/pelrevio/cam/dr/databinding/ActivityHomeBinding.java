/*
 * Gives typed access to the views of the activity_home layout, so callers do not need
 * findViewById. Both inflate overloads load the layout and pass its root to bind. bind looks up
 * the required ids one by one and builds the binding only when every lookup returns a view. The
 * first id that comes back null ends the search, and a NullPointerException reports it by its
 * resource name. All fields are final and set once in the constructor.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.splash.widget.NoSwapViewPager;

/**
 * Home shell: page pager, bottom tabs, the open-ad layer (adLayout, adContainer) with its close
 * button and the container the open ad goes into (overlayContainer).
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NoSwapViewPager viewPager;

  @NonNull
  public final View homeTab;

  @NonNull
  public final View swapTab;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView adCloseButton;

  /**
   * Looked up under the insert_container id, so the field name and the layout id differ.
   */
  @NonNull
  public final FrameLayout overlayContainer;

  /**
   * Stores the views as given, with no checks; only bind verifies that each one was found.
   */
  public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull NoSwapViewPager viewPager, @NonNull View homeTab, @NonNull View swapTab, @NonNull FrameLayout adLayout, @NonNull FrameLayout adContainer, @NonNull ImageView adCloseButton, @NonNull FrameLayout overlayContainer) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.homeTab = homeTab;
    this.swapTab = swapTab;
    this.adLayout = adLayout;
    this.adContainer = adContainer;
    this.adCloseButton = adCloseButton;
    this.overlayContainer = overlayContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent, if any, only supplies layout params built from the
    // root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Calling with a null parent and attachToParent true makes this line throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and lands on the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.view_pager;
      NoSwapViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.home_tab;
      View homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.swap_tab;
      View swapTab = ViewBindings.findChildViewById(rootView, id);
      if (swapTab == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_close_button;
      ImageView adCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (adCloseButton == null) {
        break missingId;
      }

      id = R.id.insert_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, viewPager, homeTab, swapTab, adLayout, adContainer, adCloseButton, overlayContainer);
    }
    // getResourceName turns the int into a full name of the form package:id/home_tab, so a missing
    // home_tab is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

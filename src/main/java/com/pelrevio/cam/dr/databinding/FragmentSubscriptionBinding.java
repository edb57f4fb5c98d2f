/*
 * Gives typed access to the fragment_subscription layout: a plan list, a buy button and an
 * agreement text inside a LockableNestedScrollView root. inflate creates the tree and calls bind.
 * bind checks the three children in order: plan_list, buy_button, bottom_agreement. It throws for
 * the first one that is absent, so a layout missing two of them reports only the earlier one.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.purchase.widget.HtmlTextView;
import com.pelrevio.cam.dr.purchase.widget.LockableNestedScrollView;
import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;

/**
 * The paywall plans, buy button and agreement text.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * The root itself is the scroll container, so getRoot returns a LockableNestedScrollView typed
   * as View; callers that need its own API can use this field instead.
   */
  @NonNull
  public final LockableNestedScrollView rootView;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final SubscribeNextWidget buyButton;

  @NonNull
  public final HtmlTextView bottomAgreement;

  public FragmentSubscriptionBinding(@NonNull LockableNestedScrollView rootView, @NonNull RecyclerView planList, @NonNull SubscribeNextWidget buyButton, @NonNull HtmlTextView bottomAgreement) {
    this.rootView = rootView;
    this.planList = planList;
    this.buyButton = buyButton;
    this.bottomAgreement = bottomAgreement;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before every lookup, which is what lets the failure path after
    // this block name the missing view.
    missingId: {
      id = R.id.plan_list;
      RecyclerView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.buy_button;
      SubscribeNextWidget buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.bottom_agreement;
      HtmlTextView bottomAgreement = ViewBindings.findChildViewById(rootView, id);
      if (bottomAgreement == null) {
        break missingId;
      }

      // Returning inside the labeled block skips the throw below; the cast fails with
      // ClassCastException if the layout's root is some other type.
      return new FragmentSubscriptionBinding((LockableNestedScrollView) rootView, planList, buyButton, bottomAgreement);
    }
    // For example, if buy_button is absent, id still holds that ID here, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the album ad item layout, whose root is a TTNativeAdView, and keeps that root together
 * with its ad_container FrameLayout. Inflation adds the root to a parent only when asked, then
 * requires the ad container. Without the container, a NullPointerException names the missing id.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.msdk.api.format.TTNativeAdView;

import com.pelrevio.cam.dr.R;

public final class AdapterAlbumNativeAdsBinding implements ViewBinding {
  @NonNull
  public final TTNativeAdView rootView;

  @NonNull
  public final FrameLayout adContainer;

  public AdapterAlbumNativeAdsBinding(@NonNull TTNativeAdView rootView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlbumNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlbumNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding the root to parent stays under the caller's
    // attachToParent flag.
    View root = inflater.inflate(R.layout.adapter_album_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The view under this id must be a FrameLayout, since the generic lookup result is assigned
      // to one; another class throws ClassCastException.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(root, id);
      if (adContainer == null) {
        break missingId;
      }

      return new AdapterAlbumNativeAdsBinding((TTNativeAdView) root, adContainer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates dialog_home_reward_vip into a RelativeLayout-rooted binding with a close image, a text
 * view and two CardView actions. inflate looks up iv_close, subtitle_text, st_vip and
 * st_watch_video in that order and breaks to a shared throw on the first absent id. The thrown
 * message therefore always names the earliest missing one. The constructor is called only when
 * every lookup succeeds.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * ivClose, message, stVip and stWatchVideo are all required; a layout missing any of them makes
 * inflate throw.
 */
public final class DialogHomeRewardVipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Filled from the subtitle_text id, not from an id named message.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final CardView stVip;

  @NonNull
  public final CardView stWatchVideo;

  /**
   * Argument order matches the lookup order in inflate; stVip and stWatchVideo are both CardView,
   * so swapping them would still compile.
   */
  public DialogHomeRewardVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView message, @NonNull CardView stVip, @NonNull CardView stWatchVideo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.message = message;
    this.stVip = stVip;
    this.stWatchVideo = stWatchVideo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeRewardVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeRewardVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_reward_vip, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here before any lookup.
      parent.addView(root);
    }
    // id keeps the last looked-up view so a missing one can be reported
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      // If iv_close exists but subtitle_text does not, id already holds subtitle_text when the
      // break runs, so the error names subtitle_text.
      TextView message = ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.st_vip;
      CardView stVip = ViewBindings.findChildViewById(root, id);
      if (stVip == null) {
        break missingId;
      }

      id = R.id.st_watch_video;
      CardView stWatchVideo = ViewBindings.findChildViewById(root, id);
      if (stWatchVideo == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException even
      // after all four views are found.
      return new DialogHomeRewardVipBinding((RelativeLayout) root, ivClose, message, stVip,
          stWatchVideo);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

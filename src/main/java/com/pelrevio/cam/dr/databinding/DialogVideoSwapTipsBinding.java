/*
 * Inflates dialog_video_swap_tips and keeps the RelativeLayout root, the st_submit CardView and
 * three TextViews. inflate looks up st_submit, tip_txt, message and title in that order and stops
 * at the first absent id to throw a NullPointerException that names it. All four views it finds
 * are passed to the constructor.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

public final class DialogVideoSwapTipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView stSubmit;

  @NonNull
  public final TextView tipTxt;

  @NonNull
  public final TextView message;

  /**
   * Bound from the title id, not from a tv_title id.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * tipTxt, message and tvTitle are all TextView, so swapping them in a call still compiles;
   * inflate passes them in lookup order.
   */
  public DialogVideoSwapTipsBinding(@NonNull RelativeLayout rootView, @NonNull CardView stSubmit,
      @NonNull TextView tipTxt, @NonNull TextView message, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.stSubmit = stSubmit;
    this.tipTxt = tipTxt;
    this.message = message;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSwapTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSwapTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_swap_tips, parent, false);
    if (attachToParent) {
      // A non-null parent is required here whenever attachToParent is true.
      parent.addView(root);
    }
    // id keeps the last looked-up view so a missing one can be reported
    int id;
    missingId: {
      id = R.id.st_submit;
      CardView stSubmit = ViewBindings.findChildViewById(root, id);
      if (stSubmit == null) {
        break missingId;
      }

      id = R.id.tip_txt;
      TextView tipTxt = ViewBindings.findChildViewById(root, id);
      if (tipTxt == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      // The view must exist under this root or inflate fails.
      id = R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogVideoSwapTipsBinding((RelativeLayout) root, stSubmit, tipTxt, message,
          tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

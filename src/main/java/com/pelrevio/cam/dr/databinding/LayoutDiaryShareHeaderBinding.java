/*
 * Gives typed access to the share card of the layout_diary_share_header layout: a LinearLayout
 * with title, date and content texts. The only factory that builds the layout is the
 * three-argument inflate, which calls bind. bind checks title_view, date_view and content_view in
 * that order, and either returns a binding holding all three or throws naming the first that is
 * missing.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/** Binding of the share card inside DiaryBookSharedLayout. */
public final class LayoutDiaryShareHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView contentView;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private LayoutDiaryShareHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView dateView, @NonNull TextView contentView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiaryShareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build LayoutParams for the root without attaching it; addView
    // below runs only for attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_diary_share_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiaryShareHeaderBinding bind(@NonNull View root) {
    int id;
    // id is assigned before each lookup so that, after a break, the code below the block knows
    // which of the three texts was absent.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(root, id);
      if (dateView == null) {
        break missingId;
      }
      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(root, id);
      if (contentView == null) {
        break missingId;
      }
      // Reached only when all three texts exist; the cast requires the root to be a LinearLayout.
      return new LayoutDiaryShareHeaderBinding((LinearLayout) root, titleView, dateView, contentView);
    }
    // For example, with date_view missing, title_view was found first, so id holds date_view's ID
    // and its resource name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the diary book emoji item layout and exposes its FrameLayout root. Building the binding
 * requires a TextView with the title id somewhere below that root. If none is found, inflation
 * stops with a NullPointerException naming the title id.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

public final class AdapterDiaryBookEmojiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public AdapterDiaryBookEmojiBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDiaryBookEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDiaryBookEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_diary_book_emoji, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, as it is reached only when attachToParent is true.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Reached once the title lookup succeeds; the cast expects the layout's root element to be a
      // FrameLayout.
      return new AdapterDiaryBookEmojiBinding((FrameLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

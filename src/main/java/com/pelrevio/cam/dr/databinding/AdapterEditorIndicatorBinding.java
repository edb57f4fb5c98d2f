/*
 * Inflates the editor indicator item layout and keeps its LinearLayout root, a line view and a
 * title TextView. The inflate methods look up line, then title. If either is missing, they throw a
 * NullPointerException with the first missing id's resource name.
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

public final class AdapterEditorIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleText;

  public AdapterEditorIndicatorBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEditorIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEditorIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_editor_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      // The layout must use both the line and the title id names.
      id = R.id.line;
      // The line is held as a plain View, so any view class with this id is accepted.
      View lineView = ViewBindings.findChildViewById(root, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Both views exist here; the cast requires a LinearLayout at the layout's top.
      return new AdapterEditorIndicatorBinding((LinearLayout) root, lineView, titleText);
    }
    // If line is absent, id still holds R.id.line because title was never looked up, so only line
    // is reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the editor content division layout, which has no child views to look up, and wraps its
 * FrameLayout root.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.R;

public final class AdapterEditorContentDivisionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public AdapterEditorContentDivisionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEditorContentDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEditorContentDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachToParent below decides whether
    // the root is added.
    View root = inflater.inflate(R.layout.adapter_editor_content_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root stops here with the message rootView rather than reaching the constructor.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a FrameLayout.
    return new AdapterEditorContentDivisionBinding((FrameLayout) root);
  }
}

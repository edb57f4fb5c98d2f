/*
 * Wraps the root of an included diary input bar and its DiaryBookInputLayout child. It offers only
 * bind, with no inflate, so callers must already hold the included view, such as one found in a
 * parent layout.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.book.widget.DiaryBookInputLayout;

/** Binding of the included input bar of a diary page. */
public final class LayoutDiaryInputBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DiaryBookInputLayout inputLayout;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed its null
   * check.
   */
  private LayoutDiaryInputBarBinding(@NonNull FrameLayout rootView,
      @NonNull DiaryBookInputLayout inputLayout) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiaryInputBarBinding bind(@NonNull View root) {
    // With one required child there is no labeled block: the lookup is checked at once and the
    // error is thrown in place.
    int id = R.id.input_layout;
    DiaryBookInputLayout inputLayout = ViewBindings.findChildViewById(root, id);
    if (inputLayout == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout; another type fails this cast with ClassCastException.
    return new LayoutDiaryInputBarBinding((FrameLayout) root, inputLayout);
  }
}

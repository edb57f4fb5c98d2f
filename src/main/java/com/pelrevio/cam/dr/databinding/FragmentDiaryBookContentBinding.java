/*
 * Binds one fragment_diary_book_content page: a title, an included input bar, five image buttons
 * and a GridView on a ConstraintLayout root. bind finds each id in order. For the input bar, it
 * finds the include's root by input_bar and wraps it with LayoutDiaryInputBarBinding.bind, so the
 * page binding holds a nested binding instead of a bare view. The constructor is private, and a
 * missing id ends in a NullPointerException naming it.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/** Binding of one diary page. */
public final class FragmentDiaryBookContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the nested binding built in bind rather than the input_bar view itself.
   */
  @NonNull
  public final LayoutDiaryInputBarBinding inputBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final GridView gridView;

  /**
   * Private, so instances only come from bind after all its lookups succeed.
   */
  private FragmentDiaryBookContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull LayoutDiaryInputBarBinding inputBar,
      @NonNull ImageView backButton, @NonNull ImageView moreButton, @NonNull ImageView editButton,
      @NonNull ImageView deleteButton, @NonNull ImageView shareButton, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.inputBar = inputBar;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout_ attributes of the page root are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_diary_book_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryBookContentBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.input_bar;
      // Looked up as a plain View, because it is only used to build the nested binding.
      View inputBar = ViewBindings.findChildViewById(root, id);
      if (inputBar == null) {
        break missingId;
      }
      // Runs before the button lookups, so the nested bind happens even if a later id turns out to
      // be missing.
      LayoutDiaryInputBarBinding inputBarBinding = LayoutDiaryInputBarBinding.bind(inputBar);
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(root, id);
      if (moreButton == null) {
        break missingId;
      }
      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(root, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(root, id);
      if (deleteButton == null) {
        break missingId;
      }
      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(root, id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(root, id);
      if (gridView == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeeded; the page root must be a ConstraintLayout.
      return new FragmentDiaryBookContentBinding((ConstraintLayout) root, titleText,
          inputBarBinding, backButton, moreButton, editButton, deleteButton, shareButton, gridView);
    }
    // For example, a page without share_button stops there after six successful lookups, and
    // grid_view is never checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

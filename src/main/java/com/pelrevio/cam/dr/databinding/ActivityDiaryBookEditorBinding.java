/*
 * Binds the diary book editor's layout to typed fields, so callers reach its views without looking
 * them up by id. Both inflate overloads end in bind. bind checks the seven required children in
 * declaration order, and only after all are found does it call the private constructor, so every
 * field of a returned binding is non-null. A missing child stops the lookups at once and throws
 * with that child's resource name.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.book.widget.DiaryBookIndicator;
import com.pelrevio.cam.dr.book.widget.DiaryBookPager;
import com.pelrevio.cam.dr.book.widget.DiaryBookSharedLayout;

/**
 * Holds four image buttons, the page pager, the dot indicator and the share card layout, which are
 * the widgets of this package wired into one screen.
 */
public final class ActivityDiaryBookEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewButton;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView navButton;

  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final DiaryBookPager pager;

  @NonNull
  public final DiaryBookIndicator indicator;

  @NonNull
  public final DiaryBookSharedLayout sharedLayout;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivityDiaryBookEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewButton, @NonNull ImageView actionButton, @NonNull ImageView navButton,
      @NonNull ImageView optionButton, @NonNull DiaryBookPager pager,
      @NonNull DiaryBookIndicator indicator, @NonNull DiaryBookSharedLayout sharedLayout) {
    this.rootView = rootView;
    this.viewButton = viewButton;
    this.actionButton = actionButton;
    this.navButton = navButton;
    this.optionButton = optionButton;
    this.pager = pager;
    this.indicator = indicator;
    this.sharedLayout = sharedLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryBookEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryBookEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent gives only the layout params.
    // attachToParent then decides whether the root is added, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_diary_book_editor, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view is missing it stays in parent when the
      // exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryBookEditorBinding bind(@NonNull View root) {
    int id;
    // The lookups run in field order and stop at the first miss. For example, if both pager and
    // indicator are absent, the error names pager, because it is checked first.
    missingId: {
      id = R.id.view_button;
      ImageView viewButton = ViewBindings.findChildViewById(root, id);
      if (viewButton == null) {
        break missingId;
      }
      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.nav_button;
      ImageView navButton = ViewBindings.findChildViewById(root, id);
      if (navButton == null) {
        break missingId;
      }
      id = R.id.option_button;
      ImageView optionButton = ViewBindings.findChildViewById(root, id);
      if (optionButton == null) {
        break missingId;
      }
      id = R.id.pager;
      DiaryBookPager pager = ViewBindings.findChildViewById(root, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.indicator;
      DiaryBookIndicator indicator = ViewBindings.findChildViewById(root, id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.shared_layout;
      DiaryBookSharedLayout sharedLayout = ViewBindings.findChildViewById(root, id);
      if (sharedLayout == null) {
        break missingId;
      }
      // root is cast to ConstraintLayout here, and any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityDiaryBookEditorBinding((ConstraintLayout) root, viewButton, actionButton,
          navButton, optionButton, pager, indicator, sharedLayout);
    }
    // getResourceName turns the int in id into its full resource name, so the message names the
    // exact view that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

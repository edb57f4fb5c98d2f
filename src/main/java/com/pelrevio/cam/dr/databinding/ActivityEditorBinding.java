/*
 * Binds the picture editor's layout to typed fields: content and display views, the bottom tool
 * layout, back and save buttons, a VIP mask, two ad containers and the save result panel. The two
 * inflate overloads differ only in attaching, and both hand the inflated root to bind. bind checks
 * nine required children in a fixed order and builds the binding only when all are present, so a
 * returned binding never holds a null field. The first absent child ends the lookups and raises an
 * exception that names its resource.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.editor.widget.EditorBottomLayout;
import com.pelrevio.cam.dr.editor.widget.EditorDisplayView;
import com.pelrevio.cam.dr.editor.widget.EditorDisplayVipMaskLayout;
import com.pelrevio.cam.dr.editor.widget.SaveResultPanel;

/**
 * The fields are final and assigned only by the private constructor, so a binding cannot be
 * repointed at other views after bind.
 */
public final class ActivityEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final EditorDisplayView displayView;

  @NonNull
  public final EditorBottomLayout bottomLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final EditorDisplayVipMaskLayout vipMask;

  /**
   * saveAdContainer and bannerContainer are plain FrameLayouts. The binding only finds them, and
   * what goes inside them is decided by whoever holds the binding.
   */
  @NonNull
  public final FrameLayout saveAdContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final SaveResultPanel resultPanel;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it calls the
   * constructor only after all nine lookups have succeeded.
   */
  private ActivityEditorBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentView,
      @NonNull EditorDisplayView displayView, @NonNull EditorBottomLayout bottomLayout,
      @NonNull ImageView backButton, @NonNull ImageView saveButton,
      @NonNull EditorDisplayVipMaskLayout vipMask, @NonNull FrameLayout saveAdContainer,
      @NonNull FrameLayout bannerContainer, @NonNull SaveResultPanel resultPanel) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.displayView = displayView;
    this.bottomLayout = bottomLayout;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.vipMask = vipMask;
    this.saveAdContainer = saveAdContainer;
    this.bannerContainer = bannerContainer;
    this.resultPanel = resultPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent supplies only the layout params,
    // and adding it is left to the check below.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null. The root is added before bind runs, so
      // it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorBinding bind(@NonNull View root) {
    int id;
    // Each step stores the id before its lookup, so on a miss the break leaves id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(root, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.display_view;
      EditorDisplayView displayView = ViewBindings.findChildViewById(root, id);
      if (displayView == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      EditorBottomLayout bottomLayout = ViewBindings.findChildViewById(root, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.save_button;
      ImageView saveButton = ViewBindings.findChildViewById(root, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.vip_mask;
      EditorDisplayVipMaskLayout vipMask = ViewBindings.findChildViewById(root, id);
      if (vipMask == null) {
        break missingId;
      }
      id = R.id.save_ad_container;
      FrameLayout saveAdContainer = ViewBindings.findChildViewById(root, id);
      if (saveAdContainer == null) {
        break missingId;
      }
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(root, id);
      if (bannerContainer == null) {
        break missingId;
      }
      // result_panel is the ninth and last lookup. It is reached only when the eight views before
      // it were all found.
      id = R.id.result_panel;
      SaveResultPanel resultPanel = ViewBindings.findChildViewById(root, id);
      if (resultPanel == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout. Any other root type fails at this cast with
      // ClassCastException, even though all nine children were found.
      return new ActivityEditorBinding((ConstraintLayout) root, contentView, displayView,
          bottomLayout, backButton, saveButton, vipMask, saveAdContainer, bannerContainer,
          resultPanel);
    }
    // For example, if vip_mask and result_panel are both missing, the message names vip_mask,
    // because it is checked first. getResourceName gives its full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

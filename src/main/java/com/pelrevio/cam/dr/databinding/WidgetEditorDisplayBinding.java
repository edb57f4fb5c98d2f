/*
 * Gives typed access to the widget_editor_display layout: a source and a result image, three state
 * views, and two ModelView widgets inside a FrameLayout root. inflate builds the tree and passes
 * its root to bind. bind checks all seven children in a fixed order and throws naming the first
 * one it cannot find. Only then does it call the private constructor, so every instance holds
 * non-null references to all seven.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.editor.widget.ModelView;

/** Binding of EditorDisplayView's own layout. */
public final class WidgetEditorDisplayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView sourceImage;

  @NonNull
  public final ImageView resultImage;

  /**
   * Typed as plain View, like loadingView and placeholderView, so callers can change visibility
   * but get no widget-specific methods.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View placeholderView;

  /**
   * Found under model_view; displayWidget has the same type but its own ID, so the two fields
   * always refer to separate lookups.
   */
  @NonNull
  public final ModelView modelView;

  /**
   * A second ModelView, found under display_widget; both ModelView children are required, and bind
   * throws if either is absent.
   */
  @NonNull
  public final ModelView displayWidget;

  /**
   * Private, so bind is the only way to build an instance, after all seven lookups have succeeded.
   */
  private WidgetEditorDisplayBinding(@NonNull FrameLayout rootView, @NonNull ImageView sourceImage,
      @NonNull ImageView resultImage, @NonNull View emptyView, @NonNull View loadingView,
      @NonNull View placeholderView, @NonNull ModelView modelView, @NonNull ModelView displayWidget) {
    this.rootView = rootView;
    this.sourceImage = sourceImage;
    this.resultImage = resultImage;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.placeholderView = placeholderView;
    this.modelView = modelView;
    this.displayWidget = displayWidget;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEditorDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEditorDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build the root's LayoutParams; attaching, when asked, is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_editor_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEditorDisplayBinding bind(@NonNull View root) {
    int id;
    // Each of the seven steps stores its ID before looking it up, so the code after the block can
    // name the first missing one.
    missingId: {
      id = R.id.source_image;
      ImageView sourceImage = ViewBindings.findChildViewById(root, id);
      if (sourceImage == null) {
        break missingId;
      }
      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(root, id);
      if (resultImage == null) {
        break missingId;
      }
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(root, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(root, id);
      if (placeholderView == null) {
        break missingId;
      }
      id = R.id.model_view;
      ModelView modelView = ViewBindings.findChildViewById(root, id);
      if (modelView == null) {
        break missingId;
      }
      id = R.id.display_widget;
      ModelView displayWidget = ViewBindings.findChildViewById(root, id);
      if (displayWidget == null) {
        break missingId;
      }
      // Reached only when all seven children exist; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new WidgetEditorDisplayBinding((FrameLayout) root, sourceImage, resultImage, emptyView,
          loadingView, placeholderView, modelView, displayWidget);
    }
    // For example, if model_view is missing, the five earlier views were found, so id holds
    // model_view's ID and its resource name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

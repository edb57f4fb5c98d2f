/*
 * Inflates the editor content item layout and keeps its ConstraintLayout root with a card, a
 * content item view and three image views: thumbnail, status and overlay. The inflate path looks
 * up six ids in a fixed order: card_view, content, image, status_image_view, progress and
 * overlay_image_view. It builds the binding only when all are found, and the first absent one is
 * named in a NullPointerException.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.editor.widget.ContentItemProgressBar;
import com.pelrevio.cam.dr.editor.widget.ContentItemView;
import com.pelrevio.cam.dr.R;

public final class AdapterEditorContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ContentItemView contentItemView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final ImageView overlayImageView;

  public AdapterEditorContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ContentItemView contentItemView,
      @NonNull ImageView thumbnailView, @NonNull ImageView statusImageView,
      @NonNull ImageView overlayImageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentItemView = contentItemView;
    this.thumbnailView = thumbnailView;
    this.statusImageView = statusImageView;
    this.overlayImageView = overlayImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEditorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEditorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so adding the root depends only on attachToParent.
    View root = inflater.inflate(R.layout.adapter_editor_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      // The layout must use the content and image id names.
      id = R.id.content;
      // The lookup is generic, so this assignment casts the found view. A view of another class
      // under the content id throws ClassCastException.
      ContentItemView contentItemView = ViewBindings.findChildViewById(root, id);
      if (contentItemView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView thumbnailView = ViewBindings.findChildViewById(root, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.status_image_view;
      ImageView statusImageView = ViewBindings.findChildViewById(root, id);
      if (statusImageView == null) {
        break missingId;
      }

      // A ContentItemProgressBar under the progress id must exist too. Because it is checked
      // before overlay_image_view, a layout missing both reports progress.
      id = R.id.progress;
      ContentItemProgressBar statusProgressBar = ViewBindings.findChildViewById(root, id);
      if (statusProgressBar == null) {
        break missingId;
      }

      id = R.id.overlay_image_view;
      ImageView overlayImageView = ViewBindings.findChildViewById(root, id);
      if (overlayImageView == null) {
        break missingId;
      }

      // All six lookups passed; the root cast requires a ConstraintLayout as the layout's top
      // element.
      return new AdapterEditorContentBinding((ConstraintLayout) root, cardView, contentItemView,
          thumbnailView, statusImageView, overlayImageView);
    }
    // For a layout lacking only the status image, id holds R.id.status_image_view here, and the
    // message ends with that entry's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the feedback form to typed fields: a back image, phone and content edit texts, and a
 * submit image. Both inflate overloads inflate without attaching and pass the root to bind. bind
 * looks up the four required children in order and builds the binding only when every one is
 * present, so no field of a returned binding is null. The first missing child stops the lookups
 * and throws with its resource name.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * Feedback form: contact phone, content and the submit image.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * phoneEdit and contentEdit are the form's two inputs. The binding only finds them, and reading
   * and checking their text is left to the caller.
   */
  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView submitImage;

  /**
   * The constructor is public and does no lookup, so a binding built here is only as complete as
   * the views passed in.
   */
  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage, @NonNull EditText phoneEdit, @NonNull EditText contentEdit, @NonNull ImageView submitImage) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.phoneEdit = phoneEdit;
    this.contentEdit = contentEdit;
    this.submitImage = submitImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent gives only the layout params. With
    // attachToParent true, parent must be non-null, and the root is added before bind checks its
    // children.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null, and the break carries id, still set to that view, to the
    // error path. For example, if content_edit is missing, back_image and phone_edit are found and
    // the message names content_edit.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.submit_image;
      ImageView submitImage = ViewBindings.findChildViewById(rootView, id);
      if (submitImage == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here instead of reaching the missing-view message.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, backImage, phoneEdit, contentEdit, submitImage);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

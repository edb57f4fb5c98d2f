/*
 * Wraps one adapter_subscription_plan card: period, price, original price and label text views on
 * a CardView root. inflate loads the card, optionally attaches it, and passes it to bind. bind
 * resolves the four ids in order and builds the binding, or throws a NullPointerException naming
 * the first missing id.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

/**
 * One plan of the paywall.
 */
public final class AdapterSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView priceText;

  /**
   * A separate TextView from priceText, so the two amounts can be set and styled independently.
   */
  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView labelText;

  /**
   * Public and unchecked; only bind ensures all four views came from one card.
   */
  public AdapterSubscriptionPlanBinding(@NonNull CardView rootView, @NonNull TextView periodText, @NonNull TextView priceText, @NonNull TextView originalPriceText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.periodText = periodText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params for the card.
    View root = inflater.inflate(R.layout.adapter_subscription_plan, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSubscriptionPlanBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor, leaving id at the lookup that failed.
    missingId: {
      id = R.id.period_text;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.original_price_text;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The card's root must be a CardView for this cast.
      return new AdapterSubscriptionPlanBinding((CardView) rootView, periodText, priceText, originalPriceText, labelText);
    }
    // If label_text is the only missing id, the first three lookups succeed and the message names
    // label_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_offer_details_progress_tracker_item_eko, which holds one CLMProgressBar and four
 * CLMLabels under a ConstraintLayout root. The inflate overloads build the view and pass it to
 * bind. bind resolves the five children one by one in a fixed order, returns a holder with all of
 * them set, or throws at the first one that is absent. The holder keeps references only; it sets
 * no values on the views.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar;

public final class ViewOfferDetailsProgressTrackerItemEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMProgressBar progressTracker;

  @NonNull
  public final CLMLabel progressTrackerCurrentValue;

  @NonNull
  public final CLMLabel progressTrackerMaxValue;

  @NonNull
  public final CLMLabel progressTrackerName;

  @NonNull
  public final CLMLabel progressTrackerPercentageValue;

  /**
   * Private, so all five children are guaranteed non-null by bind before construction.
   */
  private ViewOfferDetailsProgressTrackerItemEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMProgressBar progressTracker, @NonNull CLMLabel progressTrackerCurrentValue,
      @NonNull CLMLabel progressTrackerMaxValue, @NonNull CLMLabel progressTrackerName,
      @NonNull CLMLabel progressTrackerPercentageValue) {
    this.rootView = rootView;
    this.progressTracker = progressTracker;
    this.progressTrackerCurrentValue = progressTrackerCurrentValue;
    this.progressTrackerMaxValue = progressTrackerMaxValue;
    this.progressTrackerName = progressTrackerName;
    this.progressTrackerPercentageValue = progressTrackerPercentageValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfferDetailsProgressTrackerItemEkoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root is not attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfferDetailsProgressTrackerItemEkoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; adding it is a separate step
    // controlled by attachToParent.
    View root = inflater.inflate(R.layout.view_offer_details_progress_tracker_item_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfferDetailsProgressTrackerItemEkoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order: progress bar, current value, max value, name, percentage. This
      // order decides which id is reported when several are absent.
      id = R.id.progressTracker;
      CLMProgressBar progressTracker = ViewBindings.findChildViewById(rootView, id);
      if (progressTracker == null) {
        break missingId;
      }

      // For example, if both progressTrackerMaxValue and progressTrackerName are absent, id still
      // holds progressTrackerMaxValue when the break happens, so that is the one named.
      id = R.id.progressTrackerCurrentValue;
      CLMLabel progressTrackerCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerCurrentValue == null) {
        break missingId;
      }

      id = R.id.progressTrackerMaxValue;
      CLMLabel progressTrackerMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerMaxValue == null) {
        break missingId;
      }

      id = R.id.progressTrackerName;
      CLMLabel progressTrackerName = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerName == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds are all five references known to be non-null.
      id = R.id.progressTrackerPercentageValue;
      CLMLabel progressTrackerPercentageValue = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerPercentageValue == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's root element must remain a ConstraintLayout.
      return new ViewOfferDetailsProgressTrackerItemEkoBinding((ConstraintLayout) rootView,
          progressTracker, progressTrackerCurrentValue, progressTrackerMaxValue, progressTrackerName,
          progressTrackerPercentageValue);
    }
    // Reached only by a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_offer_progress_tracker_eko, pairing a CLMProgressBar with a CLMLabel under a
 * ConstraintLayout root. inflate creates the view and delegates to bind. bind looks up the
 * progress bar and then the label, and either builds the holder or throws with the first missing
 * id. The binding only holds references; filling in progress or text is left to callers.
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

public final class ViewOfferProgressTrackerEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMProgressBar progressTracker;

  @NonNull
  public final CLMLabel progressValueLabel;

  /**
   * Private, so construction happens only in bind once both children are found.
   */
  private ViewOfferProgressTrackerEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMProgressBar progressTracker, @NonNull CLMLabel progressValueLabel) {
    this.rootView = rootView;
    this.progressTracker = progressTracker;
    this.progressValueLabel = progressValueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfferProgressTrackerEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfferProgressTrackerEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches there; attachment is done
    // explicitly below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_offer_progress_tracker_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfferProgressTrackerEkoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The progress bar is checked before the label, so if both are absent the error names
      // progressTracker.
      id = R.id.progressTracker;
      CLMProgressBar progressTracker = ViewBindings.findChildViewById(rootView, id);
      if (progressTracker == null) {
        break missingId;
      }

      id = R.id.progressValueLabel;
      CLMLabel progressValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressValueLabel == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout root; any other root type throws
      // ClassCastException here.
      return new ViewOfferProgressTrackerEkoBinding((ConstraintLayout) rootView, progressTracker,
          progressValueLabel);
    }
    // id is the last value assigned before the break, that is, the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

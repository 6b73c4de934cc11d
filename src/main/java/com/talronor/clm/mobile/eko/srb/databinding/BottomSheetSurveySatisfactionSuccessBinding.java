/*
 * Binds the bottom_sheet_survey_satisfaction_success layout to typed fields. inflate builds the
 * view tree and passes its root to bind, which resolves four required children in order:
 * description, image, okButton and title. The first one not found ends the process with a
 * NullPointerException naming its resource ID, so a returned binding always has all four fields
 * set.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class BottomSheetSurveySatisfactionSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; the four fields below are views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel description;

  @NonNull
  public final CLMTintableImageView image;

  @NonNull
  public final CLMButton okButton;

  @NonNull
  public final CLMLabel title;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private BottomSheetSurveySatisfactionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel description, @NonNull CLMTintableImageView image,
      @NonNull CLMButton okButton, @NonNull CLMLabel title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSurveySatisfactionSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSurveySatisfactionSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent, and
    // attaching, when requested, happens separately.
    View root = inflater.inflate(R.layout.bottom_sheet_survey_satisfaction_success, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSurveySatisfactionSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still naming the missing view; for instance, a missing
    // okButton leaves id equal to R.id.okButton.
    missingId: {
      id = R.id.description;
      CLMLabel description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      CLMTintableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.okButton;
      CLMButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      CLMLabel title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is this layout's ConstraintLayout root.
      return new BottomSheetSurveySatisfactionSuccessBinding((ConstraintLayout) rootView,
          description, image, okButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

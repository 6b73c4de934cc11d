/*
 * Binds the bottom_sheet_survey_satisfaction_answer layout to typed fields. inflate builds the
 * view tree and hands its root to bind, which resolves six required children in order: three
 * CLMButtons, two CLMLabels and one CLMTintableImageView. The first ID that cannot be found ends
 * the process with a NullPointerException naming that resource, so a successful result always has
 * every field set.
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

public final class BottomSheetSurveySatisfactionAnswerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields all refer to views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMButton additionalButton;

  @NonNull
  public final CLMLabel description;

  @NonNull
  public final CLMTintableImageView image;

  @NonNull
  public final CLMButton laterButton;

  @NonNull
  public final CLMButton rejectButton;

  @NonNull
  public final CLMLabel title;

  /**
   * Private, so every instance comes through bind with all six children already found.
   */
  private BottomSheetSurveySatisfactionAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMButton additionalButton, @NonNull CLMLabel description,
      @NonNull CLMTintableImageView image, @NonNull CLMButton laterButton,
      @NonNull CLMButton rejectButton, @NonNull CLMLabel title) {
    this.rootView = rootView;
    this.additionalButton = additionalButton;
    this.description = description;
    this.image = image;
    this.laterButton = laterButton;
    this.rejectButton = rejectButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSurveySatisfactionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSurveySatisfactionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root; the parent, if any,
    // only supplies layout params until it is attached below.
    View root = inflater.inflate(R.layout.bottom_sheet_survey_satisfaction_answer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSurveySatisfactionAnswerBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still holding that view's ID, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.additionalButton;
      CLMButton additionalButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalButton == null) {
        break missingId;
      }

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

      id = R.id.laterButton;
      CLMButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      CLMButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.title;
      CLMLabel title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new BottomSheetSurveySatisfactionAnswerBinding((ConstraintLayout) rootView,
          additionalButton, description, image, laterButton, rejectButton, title);
    }
    // For example, if rejectButton is missing, id equals R.id.rejectButton and the message ends
    // with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

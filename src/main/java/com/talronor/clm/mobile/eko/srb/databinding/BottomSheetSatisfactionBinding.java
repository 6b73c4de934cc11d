/*
 * Binds the bottom_sheet_satisfaction layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which resolves thirteen required children in a fixed order. These are a
 * Guideline, a CLMButton, three CLMTintableImageViews, four ConstraintLayouts, three CLMLabels and
 * one included transaction layout. The included layout is found as a plain View and then wrapped
 * by ItemTransactionEkoBinding.bind, so its own inner views are reached through that nested
 * binding rather than through fields here. The first ID not found stops the process with a
 * NullPointerException naming that resource.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.databinding.ItemTransactionEkoBinding;
import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class BottomSheetSatisfactionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; every field below refers to a view inside this root's subtree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a layout helper that positions constraints and is not drawn, but it still has
   * to be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CLMButton satisfactionAdditionalButton;

  @NonNull
  public final CLMTintableImageView satisfactionCancelButton;

  @NonNull
  public final CLMTintableImageView satisfactionDissatisfiedImage;

  @NonNull
  public final ConstraintLayout satisfactionDissatisfiedLayout;

  @NonNull
  public final CLMLabel satisfactionDissatisfiedTitle;

  @NonNull
  public final ConstraintLayout satisfactionLayout;

  @NonNull
  public final ConstraintLayout satisfactionMainLayout;

  @NonNull
  public final CLMTintableImageView satisfactionSatisfiedImage;

  @NonNull
  public final ConstraintLayout satisfactionSatisfiedLayout;

  @NonNull
  public final CLMLabel satisfactionSatisfiedTitle;

  @NonNull
  public final CLMLabel satisfactionTitle;

  /**
   * Holds a nested binding rather than a view, so code reaches the transaction row's views as
   * satisfactionTransaction followed by a field of ItemTransactionEkoBinding, and its root through
   * getRoot.
   */
  @NonNull
  public final ItemTransactionEkoBinding satisfactionTransaction;

  /**
   * Private, so instances only come from bind, after every argument has been checked for null or
   * built from a found view.
   */
  private BottomSheetSatisfactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull CLMButton satisfactionAdditionalButton,
      @NonNull CLMTintableImageView satisfactionCancelButton,
      @NonNull CLMTintableImageView satisfactionDissatisfiedImage,
      @NonNull ConstraintLayout satisfactionDissatisfiedLayout,
      @NonNull CLMLabel satisfactionDissatisfiedTitle,
      @NonNull ConstraintLayout satisfactionLayout,
      @NonNull ConstraintLayout satisfactionMainLayout,
      @NonNull CLMTintableImageView satisfactionSatisfiedImage,
      @NonNull ConstraintLayout satisfactionSatisfiedLayout,
      @NonNull CLMLabel satisfactionSatisfiedTitle, @NonNull CLMLabel satisfactionTitle,
      @NonNull ItemTransactionEkoBinding satisfactionTransaction) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.satisfactionAdditionalButton = satisfactionAdditionalButton;
    this.satisfactionCancelButton = satisfactionCancelButton;
    this.satisfactionDissatisfiedImage = satisfactionDissatisfiedImage;
    this.satisfactionDissatisfiedLayout = satisfactionDissatisfiedLayout;
    this.satisfactionDissatisfiedTitle = satisfactionDissatisfiedTitle;
    this.satisfactionLayout = satisfactionLayout;
    this.satisfactionMainLayout = satisfactionMainLayout;
    this.satisfactionSatisfiedImage = satisfactionSatisfiedImage;
    this.satisfactionSatisfiedLayout = satisfactionSatisfiedLayout;
    this.satisfactionSatisfiedTitle = satisfactionSatisfiedTitle;
    this.satisfactionTitle = satisfactionTitle;
    this.satisfactionTransaction = satisfactionTransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSatisfactionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form neither gives a parent for layout params nor attaches the result,
    // leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSatisfactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent;
    // attaching, when asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.bottom_sheet_satisfaction, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSatisfactionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id still set to the ID that was being
    // searched, and the remaining lookups are skipped.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.satisfactionAdditionalButton;
      CLMButton satisfactionAdditionalButton = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionAdditionalButton == null) {
        break missingId;
      }

      id = R.id.satisfactionCancelButton;
      CLMTintableImageView satisfactionCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionCancelButton == null) {
        break missingId;
      }

      id = R.id.satisfactionDissatisfiedImage;
      CLMTintableImageView satisfactionDissatisfiedImage = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionDissatisfiedImage == null) {
        break missingId;
      }

      id = R.id.satisfactionDissatisfiedLayout;
      ConstraintLayout satisfactionDissatisfiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionDissatisfiedLayout == null) {
        break missingId;
      }

      id = R.id.satisfactionDissatisfiedTitle;
      CLMLabel satisfactionDissatisfiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionDissatisfiedTitle == null) {
        break missingId;
      }

      id = R.id.satisfactionLayout;
      ConstraintLayout satisfactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionLayout == null) {
        break missingId;
      }

      id = R.id.satisfactionMainLayout;
      ConstraintLayout satisfactionMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionMainLayout == null) {
        break missingId;
      }

      id = R.id.satisfactionSatisfiedImage;
      CLMTintableImageView satisfactionSatisfiedImage = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionSatisfiedImage == null) {
        break missingId;
      }

      id = R.id.satisfactionSatisfiedLayout;
      ConstraintLayout satisfactionSatisfiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionSatisfiedLayout == null) {
        break missingId;
      }

      id = R.id.satisfactionSatisfiedTitle;
      CLMLabel satisfactionSatisfiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionSatisfiedTitle == null) {
        break missingId;
      }

      id = R.id.satisfactionTitle;
      CLMLabel satisfactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionTitle == null) {
        break missingId;
      }

      id = R.id.satisfactionTransaction;
      // Looked up as a plain View because this ID marks an included layout rather than a single
      // widget; its type is not checked here.
      View satisfactionTransaction = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionTransaction == null) {
        break missingId;
      }
      // Only runs once the included root has been found, so the nested bind always receives a
      // non-null view; any failure inside it surfaces from that call rather than from the labeled
      // block here.
      ItemTransactionEkoBinding binding_satisfactionTransaction = ItemTransactionEkoBinding.bind(satisfactionTransaction);

      // The cast throws ClassCastException if bind is given a view that is not a ConstraintLayout,
      // such as a child of the sheet.
      return new BottomSheetSatisfactionBinding((ConstraintLayout) rootView, guideline,
          satisfactionAdditionalButton, satisfactionCancelButton, satisfactionDissatisfiedImage,
          satisfactionDissatisfiedLayout, satisfactionDissatisfiedTitle, satisfactionLayout,
          satisfactionMainLayout, satisfactionSatisfiedImage, satisfactionSatisfiedLayout,
          satisfactionSatisfiedTitle, satisfactionTitle, binding_satisfactionTransaction);
    }
    // For example, if satisfactionTransaction is absent, id still equals
    // R.id.satisfactionTransaction and its package:id/name resource string ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

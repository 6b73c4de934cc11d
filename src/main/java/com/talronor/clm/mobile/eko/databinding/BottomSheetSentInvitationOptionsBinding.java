/*
 * Gives typed access to a bottom sheet with a title and its separator, a remove label, and a
 * cancel label inside its own layout. The inflate overloads create the view tree and pass its root
 * to bind. bind finds the six children by id in a fixed order and constructs the binding only when
 * all are present; otherwise it throws with the name of the first one missing.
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

public final class BottomSheetSentInvitationOptionsBinding implements ViewBinding {
  /**
   * Set once from the view bind received, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel sentInvitationOptionsCancel;

  @NonNull
  public final ConstraintLayout sentInvitationOptionsCancelLayout;

  @NonNull
  public final ConstraintLayout sentInvitationOptionsLayout;

  @NonNull
  public final CLMLabel sentInvitationOptionsRemove;

  @NonNull
  public final CLMLabel sentInvitationOptionsTitle;

  @NonNull
  public final View sentInvitationOptionsTitleSeparator;

  /**
   * Private so that bind, after its null checks, is the only source of instances, and no public
   * field can be null.
   */
  private BottomSheetSentInvitationOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel sentInvitationOptionsCancel,
      @NonNull ConstraintLayout sentInvitationOptionsCancelLayout,
      @NonNull ConstraintLayout sentInvitationOptionsLayout,
      @NonNull CLMLabel sentInvitationOptionsRemove, @NonNull CLMLabel sentInvitationOptionsTitle,
      @NonNull View sentInvitationOptionsTitleSeparator) {
    this.rootView = rootView;
    this.sentInvitationOptionsCancel = sentInvitationOptionsCancel;
    this.sentInvitationOptionsCancelLayout = sentInvitationOptionsCancelLayout;
    this.sentInvitationOptionsLayout = sentInvitationOptionsLayout;
    this.sentInvitationOptionsRemove = sentInvitationOptionsRemove;
    this.sentInvitationOptionsTitle = sentInvitationOptionsTitle;
    this.sentInvitationOptionsTitleSeparator = sentInvitationOptionsTitleSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSentInvitationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSentInvitationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the inflated root and the parent, if given,
    // only shapes its layout params. The conditional addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_sent_invitation_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for a missing view, and with ClassCastException when a found
   * view or the root has a class other than the one expected.
   */
  @NonNull
  public static BottomSheetSentInvitationOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.sentInvitationOptionsCancel;
      CLMLabel sentInvitationOptionsCancel = ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationOptionsCancel == null) {
        break missingId;
      }

      id = R.id.sentInvitationOptionsCancelLayout;
      ConstraintLayout sentInvitationOptionsCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationOptionsCancelLayout == null) {
        break missingId;
      }

      // Example: when the cancel label and its layout are found but this lookup returns null, the
      // block is left with id set to R.id.sentInvitationOptionsLayout, and the remaining three
      // views are never looked up.
      id = R.id.sentInvitationOptionsLayout;
      ConstraintLayout sentInvitationOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationOptionsLayout == null) {
        break missingId;
      }

      id = R.id.sentInvitationOptionsRemove;
      CLMLabel sentInvitationOptionsRemove = ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationOptionsRemove == null) {
        break missingId;
      }

      id = R.id.sentInvitationOptionsTitle;
      CLMLabel sentInvitationOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationOptionsTitle == null) {
        break missingId;
      }

      id = R.id.sentInvitationOptionsTitleSeparator;
      View sentInvitationOptionsTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationOptionsTitleSeparator == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; rootView must itself be a
      // ConstraintLayout for this cast to succeed.
      return new BottomSheetSentInvitationOptionsBinding((ConstraintLayout) rootView,
          sentInvitationOptionsCancel, sentInvitationOptionsCancelLayout,
          sentInvitationOptionsLayout, sentInvitationOptionsRemove, sentInvitationOptionsTitle,
          sentInvitationOptionsTitleSeparator);
    }
    // getResourceName gives the readable name of the id that failed, which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

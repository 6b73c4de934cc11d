/*
 * Provides typed references to a bottom sheet with a title and its separator, accept and reject
 * labels with a separator after accept, and a cancel label inside its own layout. The inflate
 * overloads build the views from a layout resource and call bind. bind resolves each child by id,
 * and only then does the private constructor store them. A child that cannot be found stops bind
 * with a NullPointerException naming its id, so a binding object never exists with a view unset.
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

public final class BottomSheetReceivedInvitationOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that bind was given,
   * after a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel receivedInvitationOptionsAccept;

  @NonNull
  public final View receivedInvitationOptionsAcceptSeparator;

  @NonNull
  public final CLMLabel receivedInvitationOptionsCancel;

  @NonNull
  public final ConstraintLayout receivedInvitationOptionsCancelLayout;

  @NonNull
  public final ConstraintLayout receivedInvitationOptionsLayout;

  @NonNull
  public final CLMLabel receivedInvitationOptionsReject;

  @NonNull
  public final CLMLabel receivedInvitationOptionsTitle;

  @NonNull
  public final View receivedInvitationOptionsTitleSeparator;

  private BottomSheetReceivedInvitationOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel receivedInvitationOptionsAccept,
      @NonNull View receivedInvitationOptionsAcceptSeparator,
      @NonNull CLMLabel receivedInvitationOptionsCancel,
      @NonNull ConstraintLayout receivedInvitationOptionsCancelLayout,
      @NonNull ConstraintLayout receivedInvitationOptionsLayout,
      @NonNull CLMLabel receivedInvitationOptionsReject,
      @NonNull CLMLabel receivedInvitationOptionsTitle,
      @NonNull View receivedInvitationOptionsTitleSeparator) {
    this.rootView = rootView;
    this.receivedInvitationOptionsAccept = receivedInvitationOptionsAccept;
    this.receivedInvitationOptionsAcceptSeparator = receivedInvitationOptionsAcceptSeparator;
    this.receivedInvitationOptionsCancel = receivedInvitationOptionsCancel;
    this.receivedInvitationOptionsCancelLayout = receivedInvitationOptionsCancelLayout;
    this.receivedInvitationOptionsLayout = receivedInvitationOptionsLayout;
    this.receivedInvitationOptionsReject = receivedInvitationOptionsReject;
    this.receivedInvitationOptionsTitle = receivedInvitationOptionsTitle;
    this.receivedInvitationOptionsTitleSeparator = receivedInvitationOptionsTitleSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): nothing supplies layout params, and the returned
   * root is not attached anywhere.
   */
  @NonNull
  public static BottomSheetReceivedInvitationOptionsBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReceivedInvitationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that fit
    // the parent. It also keeps the return value as the inflated root, not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_received_invitation_options, parent, false);
    // Attaching goes through parent.addView, so a true attachToParent with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from receivedInvitationOptionsAccept to
   * receivedInvitationOptionsTitleSeparator. All of them must succeed before anything is built, so
   * a failure leaves no partial binding behind.
   */
  @NonNull
  public static BottomSheetReceivedInvitationOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.receivedInvitationOptionsAccept;
      CLMLabel receivedInvitationOptionsAccept = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationOptionsAccept == null) {
        break missingId;
      }

      id = R.id.receivedInvitationOptionsAcceptSeparator;
      View receivedInvitationOptionsAcceptSeparator = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationOptionsAcceptSeparator == null) {
        break missingId;
      }

      id = R.id.receivedInvitationOptionsCancel;
      CLMLabel receivedInvitationOptionsCancel = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationOptionsCancel == null) {
        break missingId;
      }

      id = R.id.receivedInvitationOptionsCancelLayout;
      // A ConstraintLayout is required for this id. A view of any other class found under it
      // throws ClassCastException at this assignment.
      ConstraintLayout receivedInvitationOptionsCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationOptionsCancelLayout == null) {
        break missingId;
      }

      id = R.id.receivedInvitationOptionsLayout;
      ConstraintLayout receivedInvitationOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationOptionsLayout == null) {
        break missingId;
      }

      // Example: if the first five lookups succeed and the reject label is absent, id is
      // R.id.receivedInvitationOptionsReject when the block exits, and the two title views are
      // never searched.
      id = R.id.receivedInvitationOptionsReject;
      CLMLabel receivedInvitationOptionsReject = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationOptionsReject == null) {
        break missingId;
      }

      id = R.id.receivedInvitationOptionsTitle;
      CLMLabel receivedInvitationOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationOptionsTitle == null) {
        break missingId;
      }

      id = R.id.receivedInvitationOptionsTitleSeparator;
      View receivedInvitationOptionsTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationOptionsTitleSeparator == null) {
        break missingId;
      }

      // The cast demands that the view passed to bind be a ConstraintLayout; any other root class
      // throws ClassCastException even after every child was found.
      return new BottomSheetReceivedInvitationOptionsBinding((ConstraintLayout) rootView,
          receivedInvitationOptionsAccept, receivedInvitationOptionsAcceptSeparator,
          receivedInvitationOptionsCancel, receivedInvitationOptionsCancelLayout,
          receivedInvitationOptionsLayout, receivedInvitationOptionsReject,
          receivedInvitationOptionsTitle, receivedInvitationOptionsTitleSeparator);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind on the first absent view; callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

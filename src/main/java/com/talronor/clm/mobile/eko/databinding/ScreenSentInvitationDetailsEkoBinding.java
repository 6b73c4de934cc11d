/*
 * Gives typed access to the views of the sent-invitation details layout, whose root view is an
 * EkoSentInvitationDetailsScreen. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up fourteen child views by ID and hands them, with the cast root, to the
 * private constructor. A finished binding holds only final references, so callers read the public
 * fields and getRoot without searching the tree again. bind also works on a tree inflated
 * elsewhere, provided its root has the matching type and every ID is present.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.household.sent.EkoSentInvitationDetailsScreen;
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Instances come only from bind, which throws before construction if any child is absent, so a
 * binding never has a null field.
 */
public final class ScreenSentInvitationDetailsEkoBinding implements ViewBinding {
  /**
   * Kept private and typed as the screen class so getRoot can return it without a cast.
   */
  @NonNull
  private final EkoSentInvitationDetailsScreen rootView;

  @NonNull
  public final View dateDivider;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ConstraintLayout sentInvitationDetailsLayout;

  @NonNull
  public final CLMLabel sentInvitationEmail;

  @NonNull
  public final CLMLabel sentInvitationEmailLabel;

  @NonNull
  public final CLMLabel sentInvitationInformationLabel;

  @NonNull
  public final ConstraintLayout sentInvitationInformationLayout;

  @NonNull
  public final CLMLabel sentInvitationName;

  @NonNull
  public final CLMLabel sentInvitationSendDate;

  @NonNull
  public final CLMLabel sentInvitationSendDateLabel;

  @NonNull
  public final CLMLabel sentInvitationStatus;

  @NonNull
  public final CLMLabel sentInvitationStatusLabel;

  @NonNull
  public final CLMToolbar toolbar;

  /**
   * Stores each argument unchanged. bind is the only caller and passes the views positionally, so
   * any change to the parameter order must be matched in bind's constructor call.
   */
  private ScreenSentInvitationDetailsEkoBinding(@NonNull EkoSentInvitationDetailsScreen rootView,
      @NonNull View dateDivider, @NonNull View emailDivider, @NonNull NestedScrollView nestedScroll,
      @NonNull ConstraintLayout sentInvitationDetailsLayout,
      @NonNull CLMLabel sentInvitationEmail, @NonNull CLMLabel sentInvitationEmailLabel,
      @NonNull CLMLabel sentInvitationInformationLabel,
      @NonNull ConstraintLayout sentInvitationInformationLayout,
      @NonNull CLMLabel sentInvitationName, @NonNull CLMLabel sentInvitationSendDate,
      @NonNull CLMLabel sentInvitationSendDateLabel, @NonNull CLMLabel sentInvitationStatus,
      @NonNull CLMLabel sentInvitationStatusLabel, @NonNull CLMToolbar toolbar) {
    this.rootView = rootView;
    this.dateDivider = dateDivider;
    this.emailDivider = emailDivider;
    this.nestedScroll = nestedScroll;
    this.sentInvitationDetailsLayout = sentInvitationDetailsLayout;
    this.sentInvitationEmail = sentInvitationEmail;
    this.sentInvitationEmailLabel = sentInvitationEmailLabel;
    this.sentInvitationInformationLabel = sentInvitationInformationLabel;
    this.sentInvitationInformationLayout = sentInvitationInformationLayout;
    this.sentInvitationName = sentInvitationName;
    this.sentInvitationSendDate = sentInvitationSendDate;
    this.sentInvitationSendDateLabel = sentInvitationSendDateLabel;
    this.sentInvitationStatus = sentInvitationStatus;
    this.sentInvitationStatusLabel = sentInvitationStatusLabel;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to the screen class and returns the same object that
   * was given to bind.
   */
  @Override
  @NonNull
  public EkoSentInvitationDetailsScreen getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ScreenSentInvitationDetailsEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because that branch calls addView on
   * it.
   */
  @NonNull
  public static ScreenSentInvitationDetailsEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent for the root's layout
    // params without adding the root to it. Adding is done explicitly in the next step.
    View root = inflater.inflate(R.layout.screen_sent_invitation_details_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing this throws, and when attachToParent was true the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Child views are cast to their field types as they are found, so a view with the right ID but a
   * different class throws ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ScreenSentInvitationDetailsEkoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the ID that was just searched for.
    missingId: {
      id = R.id.dateDivider;
      View dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.emailDivider;
      View emailDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailDivider == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.sentInvitationDetailsLayout;
      ConstraintLayout sentInvitationDetailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationDetailsLayout == null) {
        break missingId;
      }

      id = R.id.sentInvitationEmail;
      CLMLabel sentInvitationEmail = (CLMLabel) ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationEmail == null) {
        break missingId;
      }

      id = R.id.sentInvitationEmailLabel;
      CLMLabel sentInvitationEmailLabel = (CLMLabel) ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationEmailLabel == null) {
        break missingId;
      }

      id = R.id.sentInvitationInformationLabel;
      CLMLabel sentInvitationInformationLabel = (CLMLabel) ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationInformationLabel == null) {
        break missingId;
      }

      id = R.id.sentInvitationInformationLayout;
      ConstraintLayout sentInvitationInformationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationInformationLayout == null) {
        break missingId;
      }

      id = R.id.sentInvitationName;
      CLMLabel sentInvitationName = (CLMLabel) ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationName == null) {
        break missingId;
      }

      id = R.id.sentInvitationSendDate;
      CLMLabel sentInvitationSendDate = (CLMLabel) ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationSendDate == null) {
        break missingId;
      }

      id = R.id.sentInvitationSendDateLabel;
      CLMLabel sentInvitationSendDateLabel = (CLMLabel) ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationSendDateLabel == null) {
        break missingId;
      }

      id = R.id.sentInvitationStatus;
      CLMLabel sentInvitationStatus = (CLMLabel) ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationStatus == null) {
        break missingId;
      }

      id = R.id.sentInvitationStatusLabel;
      CLMLabel sentInvitationStatusLabel = (CLMLabel) ViewBindings.findChildViewById(rootView, id);
      if (sentInvitationStatusLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CLMToolbar toolbar = (CLMToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of the wrong type is
      // reported only when the layout is otherwise complete.
      return new ScreenSentInvitationDetailsEkoBinding((EkoSentInvitationDetailsScreen) rootView,
          dateDivider, emailDivider, nestedScroll, sentInvitationDetailsLayout,
          sentInvitationEmail, sentInvitationEmailLabel, sentInvitationInformationLabel,
          sentInvitationInformationLayout, sentInvitationName, sentInvitationSendDate,
          sentInvitationSendDateLabel, sentInvitationStatus, sentInvitationStatusLabel, toolbar);
    }
    // Example: if every view up to sentInvitationInformationLayout is found but sentInvitationName
    // is not, id equals R.id.sentInvitationName here. The message then ends with that ID's full
    // resource name, in the form package:id/sentInvitationName.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so code that wants to handle an incomplete layout has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

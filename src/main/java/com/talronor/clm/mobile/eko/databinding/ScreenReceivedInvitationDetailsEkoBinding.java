/*
 * Gives typed access to every view in the received-invitation details layout, so callers can read
 * the labels, dividers, buttons and toolbar without their own ID lookups. A caller either passes
 * an existing view tree to bind or uses an inflate overload. The overload inflates the layout, can
 * attach it to a parent, and hands the root to bind. bind looks up each required child by ID in a
 * fixed order and stops at the first one that is absent, throwing with that ID's resource name.
 * Only when all nineteen are found does it build the binding, so every public field it holds is
 * non-null.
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
import com.talronor.clm.mobile.eko.household.received.EkoReceivedInvitationDetailsScreen;
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ScreenReceivedInvitationDetailsEkoBinding implements ViewBinding {
  /**
   * The root is held as the screen class so getRoot can return that type. bind casts the given
   * view to this class, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final EkoReceivedInvitationDetailsScreen rootView;

  @NonNull
  public final CLMButton acceptButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final View dateDivider;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final View informationDivider;

  @NonNull
  public final CLMLabel informationLabel;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ConstraintLayout receivedInvitationDetailsLayout;

  @NonNull
  public final CLMLabel receivedInvitationEmail;

  @NonNull
  public final CLMLabel receivedInvitationEmailLabel;

  @NonNull
  public final CLMLabel receivedInvitationInformationLabel;

  @NonNull
  public final ConstraintLayout receivedInvitationInformationLayout;

  @NonNull
  public final CLMLabel receivedInvitationName;

  @NonNull
  public final CLMLabel receivedInvitationSendDate;

  @NonNull
  public final CLMLabel receivedInvitationSendDateLabel;

  @NonNull
  public final CLMLabel receivedInvitationStatus;

  @NonNull
  public final CLMLabel receivedInvitationStatusLabel;

  @NonNull
  public final CLMButton rejectButton;

  @NonNull
  public final CLMToolbar toolbar;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null. It just stores each reference.
   */
  private ScreenReceivedInvitationDetailsEkoBinding(
      @NonNull EkoReceivedInvitationDetailsScreen rootView, @NonNull CLMButton acceptButton,
      @NonNull ConstraintLayout buttonLayout, @NonNull View dateDivider,
      @NonNull View emailDivider, @NonNull View informationDivider,
      @NonNull CLMLabel informationLabel, @NonNull NestedScrollView nestedScroll,
      @NonNull ConstraintLayout receivedInvitationDetailsLayout,
      @NonNull CLMLabel receivedInvitationEmail, @NonNull CLMLabel receivedInvitationEmailLabel,
      @NonNull CLMLabel receivedInvitationInformationLabel,
      @NonNull ConstraintLayout receivedInvitationInformationLayout,
      @NonNull CLMLabel receivedInvitationName, @NonNull CLMLabel receivedInvitationSendDate,
      @NonNull CLMLabel receivedInvitationSendDateLabel,
      @NonNull CLMLabel receivedInvitationStatus, @NonNull CLMLabel receivedInvitationStatusLabel,
      @NonNull CLMButton rejectButton, @NonNull CLMToolbar toolbar) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.buttonLayout = buttonLayout;
    this.dateDivider = dateDivider;
    this.emailDivider = emailDivider;
    this.informationDivider = informationDivider;
    this.informationLabel = informationLabel;
    this.nestedScroll = nestedScroll;
    this.receivedInvitationDetailsLayout = receivedInvitationDetailsLayout;
    this.receivedInvitationEmail = receivedInvitationEmail;
    this.receivedInvitationEmailLabel = receivedInvitationEmailLabel;
    this.receivedInvitationInformationLabel = receivedInvitationInformationLabel;
    this.receivedInvitationInformationLayout = receivedInvitationInformationLayout;
    this.receivedInvitationName = receivedInvitationName;
    this.receivedInvitationSendDate = receivedInvitationSendDate;
    this.receivedInvitationSendDateLabel = receivedInvitationSendDateLabel;
    this.receivedInvitationStatus = receivedInvitationStatus;
    this.receivedInvitationStatusLabel = receivedInvitationStatusLabel;
    this.rejectButton = rejectButton;
    this.toolbar = toolbar;
  }

  /**
   * Meets the ViewBinding contract with a narrower return type, so callers get the screen class
   * directly.
   */
  @Override
  @NonNull
  public EkoReceivedInvitationDetailsScreen getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ScreenReceivedInvitationDetailsEkoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params.
   * Attaching is done by addView below. This keeps root as the layout's own root, which is what
   * bind needs, rather than the parent that an attaching inflate call would return.
   */
  @NonNull
  public static ScreenReceivedInvitationDetailsEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_received_invitation_details_eko, parent, false);
    // parent is dereferenced here, so passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReceivedInvitationDetailsEkoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the code below the block can
    // name the view that was missing.
    int id;
    // A labelled block used as one shared exit: each failed lookup breaks past the return to the
    // single error path after the block.
    missingId: {
      id = R.id.acceptButton;
      // findChildViewById searches the root's descendants and yields null when the ID is absent.
      // The order of these lookups decides which missing ID is reported. For example, if both
      // acceptButton and toolbar are absent, only acceptButton is named, because it is checked
      // first.
      CLMButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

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

      id = R.id.informationDivider;
      View informationDivider = ViewBindings.findChildViewById(rootView, id);
      if (informationDivider == null) {
        break missingId;
      }

      id = R.id.informationLabel;
      CLMLabel informationLabel = ViewBindings.findChildViewById(rootView, id);
      if (informationLabel == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.receivedInvitationDetailsLayout;
      ConstraintLayout receivedInvitationDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationDetailsLayout == null) {
        break missingId;
      }

      id = R.id.receivedInvitationEmail;
      CLMLabel receivedInvitationEmail = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationEmail == null) {
        break missingId;
      }

      id = R.id.receivedInvitationEmailLabel;
      CLMLabel receivedInvitationEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationEmailLabel == null) {
        break missingId;
      }

      id = R.id.receivedInvitationInformationLabel;
      CLMLabel receivedInvitationInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationInformationLabel == null) {
        break missingId;
      }

      id = R.id.receivedInvitationInformationLayout;
      ConstraintLayout receivedInvitationInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationInformationLayout == null) {
        break missingId;
      }

      id = R.id.receivedInvitationName;
      CLMLabel receivedInvitationName = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationName == null) {
        break missingId;
      }

      id = R.id.receivedInvitationSendDate;
      CLMLabel receivedInvitationSendDate = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationSendDate == null) {
        break missingId;
      }

      id = R.id.receivedInvitationSendDateLabel;
      CLMLabel receivedInvitationSendDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationSendDateLabel == null) {
        break missingId;
      }

      id = R.id.receivedInvitationStatus;
      CLMLabel receivedInvitationStatus = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationStatus == null) {
        break missingId;
      }

      id = R.id.receivedInvitationStatusLabel;
      CLMLabel receivedInvitationStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (receivedInvitationStatusLabel == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      CLMButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CLMToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root itself is cast to the screen
      // class, and nothing partial is ever built.
      return new ScreenReceivedInvitationDetailsEkoBinding((EkoReceivedInvitationDetailsScreen) rootView,
          acceptButton, buttonLayout, dateDivider, emailDivider, informationDivider,
          informationLabel, nestedScroll, receivedInvitationDetailsLayout, receivedInvitationEmail,
          receivedInvitationEmailLabel, receivedInvitationInformationLabel,
          receivedInvitationInformationLayout, receivedInvitationName, receivedInvitationSendDate,
          receivedInvitationSendDateLabel, receivedInvitationStatus, receivedInvitationStatusLabel,
          rejectButton, toolbar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // For example, an absent toolbar is reported by its id/toolbar entry rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the missing view's name, and no
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

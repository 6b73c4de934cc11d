/*
 * Binds the guest header layout view_header_more_guest_eko to five typed child fields. The inflate
 * overloads build the tree and pass it to bind, which looks the children up in a fixed order. It
 * builds the binding only when all five exist, and otherwise throws a NullPointerException naming
 * the first missing id.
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
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ViewHeaderMoreGuestEkoBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout of the layout, returned by getRoot; the five public fields are found
   * among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMButton guestHeaderLoginButton;

  @NonNull
  public final CLMLabel guestHeaderMessage;

  @NonNull
  public final CLMButton guestHeaderRegisterButton;

  @NonNull
  public final ConstraintLayout headerMoreActionButton;

  @NonNull
  public final CLMLabel headerMoreActionButtonTitle;

  /**
   * Private, so instances come only from bind, which passes each view after its lookup succeeded.
   */
  private ViewHeaderMoreGuestEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMButton guestHeaderLoginButton, @NonNull CLMLabel guestHeaderMessage,
      @NonNull CLMButton guestHeaderRegisterButton,
      @NonNull ConstraintLayout headerMoreActionButton,
      @NonNull CLMLabel headerMoreActionButtonTitle) {
    this.rootView = rootView;
    this.guestHeaderLoginButton = guestHeaderLoginButton;
    this.guestHeaderMessage = guestHeaderMessage;
    this.guestHeaderRegisterButton = guestHeaderRegisterButton;
    this.headerMoreActionButton = headerMoreActionButton;
    this.headerMoreActionButtonTitle = headerMoreActionButtonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderMoreGuestEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so the parent only supplies layout params, then adds the root itself when
   * asked; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ViewHeaderMoreGuestEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_header_more_guest_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderMoreGuestEkoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id the error names: if both buttons are missing, only
    // guestHeaderLoginButton is reported because its check runs first.
    missingId: {
      id = R.id.guestHeaderLoginButton;
      CLMButton guestHeaderLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (guestHeaderLoginButton == null) {
        break missingId;
      }

      id = R.id.guestHeaderMessage;
      CLMLabel guestHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (guestHeaderMessage == null) {
        break missingId;
      }

      id = R.id.guestHeaderRegisterButton;
      CLMButton guestHeaderRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (guestHeaderRegisterButton == null) {
        break missingId;
      }

      id = R.id.headerMoreActionButton;
      ConstraintLayout headerMoreActionButton = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreActionButton == null) {
        break missingId;
      }

      id = R.id.headerMoreActionButtonTitle;
      CLMLabel headerMoreActionButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreActionButtonTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all five lookups succeeded.
      return new ViewHeaderMoreGuestEkoBinding((ConstraintLayout) rootView, guestHeaderLoginButton,
          guestHeaderMessage, guestHeaderRegisterButton, headerMoreActionButton,
          headerMoreActionButtonTitle);
    }
    // id still holds the failed lookup here, and getResourceName turns it into a name, such as one
    // ending in id/guestHeaderMessage, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

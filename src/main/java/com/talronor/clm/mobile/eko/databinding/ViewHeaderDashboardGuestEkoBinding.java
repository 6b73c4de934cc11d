/*
 * Binds the guest header layout, view_header_dashboard_guest_eko, to typed fields for its message
 * label and two buttons. inflate builds the tree and passes it to bind. bind casts the root to
 * AppBarLayout, looks up three children by id and throws naming the first one absent. The root is
 * exposed twice, by getRoot and by guestHeaderDashboardToolbarAppBar.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewHeaderDashboardGuestEkoBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Filled with the root view itself rather than found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final AppBarLayout guestHeaderDashboardToolbarAppBar;

  @NonNull
  public final CLMButton guestHeaderLoginButton;

  @NonNull
  public final CLMLabel guestHeaderMessage;

  @NonNull
  public final CLMButton guestHeaderRegisterButton;

  private ViewHeaderDashboardGuestEkoBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout guestHeaderDashboardToolbarAppBar,
      @NonNull CLMButton guestHeaderLoginButton, @NonNull CLMLabel guestHeaderMessage,
      @NonNull CLMButton guestHeaderRegisterButton) {
    this.rootView = rootView;
    this.guestHeaderDashboardToolbarAppBar = guestHeaderDashboardToolbarAppBar;
    this.guestHeaderLoginButton = guestHeaderLoginButton;
    this.guestHeaderMessage = guestHeaderMessage;
    this.guestHeaderRegisterButton = guestHeaderRegisterButton;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderDashboardGuestEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderDashboardGuestEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params. The addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_header_dashboard_guest_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderDashboardGuestEkoBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not an AppBarLayout fails with
    // ClassCastException before any missing child is checked.
    @NonNull AppBarLayout guestHeaderDashboardToolbarAppBar = (AppBarLayout) rootView;

    int id;
    // Lookups run in the order login button, message, register button. The first null breaks out
    // with id still naming that child.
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

      return new ViewHeaderDashboardGuestEkoBinding((AppBarLayout) rootView,
          guestHeaderDashboardToolbarAppBar, guestHeaderLoginButton, guestHeaderMessage,
          guestHeaderRegisterButton);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

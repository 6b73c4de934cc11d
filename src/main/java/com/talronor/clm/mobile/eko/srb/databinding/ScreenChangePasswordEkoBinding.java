/*
 * Binds the change-password screen, whose root view is an EkoChangePasswordScreen, to its button
 * container, logo, password layout, reset header, set-password button, toolbar and welcome label.
 * inflate creates the tree from R.layout.screen_change_password_eko and passes it to bind. bind
 * finds each child by id and throws on the first one missing. The root itself fills both rootView
 * and changePassword, so those two fields refer to the same object.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.member.presentation.changepassword.EkoChangePasswordScreen;
import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ScreenChangePasswordEkoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as changePassword.
   */
  @NonNull
  private final EkoChangePasswordScreen rootView;

  @NonNull
  public final ConstraintLayout buttonRoot;

  /**
   * Not searched for by id: bind fills it with the root view itself.
   */
  @NonNull
  public final EkoChangePasswordScreen changePassword;

  @NonNull
  public final CLMTintableImageView logo;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final ConstraintLayout resetPasswordHeader;

  @NonNull
  public final CLMButton setPasswordButton;

  @NonNull
  public final EkoToolbar toolbar;

  @NonNull
  public final CLMLabel welcome;

  /**
   * Private; bind passes the root twice, as rootView and as changePassword.
   */
  private ScreenChangePasswordEkoBinding(@NonNull EkoChangePasswordScreen rootView,
      @NonNull ConstraintLayout buttonRoot, @NonNull EkoChangePasswordScreen changePassword,
      @NonNull CLMTintableImageView logo, @NonNull LinearLayout passwordLayout,
      @NonNull ConstraintLayout resetPasswordHeader, @NonNull CLMButton setPasswordButton,
      @NonNull EkoToolbar toolbar, @NonNull CLMLabel welcome) {
    this.rootView = rootView;
    this.buttonRoot = buttonRoot;
    this.changePassword = changePassword;
    this.logo = logo;
    this.passwordLayout = passwordLayout;
    this.resetPasswordHeader = resetPasswordHeader;
    this.setPasswordButton = setPasswordButton;
    this.toolbar = toolbar;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public EkoChangePasswordScreen getRoot() {
    return rootView;
  }

  /**
   * With a null parent the screen is inflated detached and without container layout params.
   */
  @NonNull
  public static ScreenChangePasswordEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenChangePasswordEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when attachToParent is true, so true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_change_password_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenChangePasswordEkoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.buttonRoot;
      ConstraintLayout buttonRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonRoot == null) {
        break missingId;
      }

      // No lookup happens and id is not updated here. A root of the wrong type throws
      // ClassCastException at this line, before logo is searched, instead of the missing-view
      // message.
      EkoChangePasswordScreen changePassword = (EkoChangePasswordScreen) rootView;

      id = R.id.logo;
      CLMTintableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.resetPasswordHeader;
      ConstraintLayout resetPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordHeader == null) {
        break missingId;
      }

      id = R.id.setPasswordButton;
      CLMButton setPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.welcome;
      CLMLabel welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView parameter, so both fields hold the same
      // screen instance.
      return new ScreenChangePasswordEkoBinding((EkoChangePasswordScreen) rootView, buttonRoot,
          changePassword, logo, passwordLayout, resetPasswordHeader, setPasswordButton, toolbar,
          welcome);
    }
    // Names the first id not found in package:id/entry form; for example, a missing toolbar gives
    // a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

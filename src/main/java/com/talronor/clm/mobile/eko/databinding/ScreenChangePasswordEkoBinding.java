/*
 * Binds the change-password layout's views to typed fields. These cover a header with a logo and a
 * welcome label, a password area, a button container with the set-password button, and a toolbar.
 * inflate builds the layout and hands its root to bind, which finds the required children in order
 * and throws a NullPointerException naming the first absent id. One field, changePassword, is not
 * a child at all: it is the root itself, so it and getRoot return the same object.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.member.presentation.changepassword.EkoChangePasswordScreen;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ScreenChangePasswordEkoBinding implements ViewBinding {
  /**
   * Cast in bind from the inflated root, which must be an EkoChangePasswordScreen or the cast
   * throws ClassCastException.
   */
  @NonNull
  private final EkoChangePasswordScreen rootView;

  @NonNull
  public final ConstraintLayout buttonRoot;

  /**
   * Same object as rootView; bind assigns it from the root without any lookup.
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

  @NonNull
  public static ScreenChangePasswordEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenChangePasswordEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater's return value as the layout root, not the parent, so bind can cast
    // it; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.screen_change_password_eko, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenChangePasswordEkoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    // Seven ids are checked; the root step between buttonRoot and logo adds no check.
    missingId: {
      id = R.id.buttonRoot;
      ConstraintLayout buttonRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonRoot == null) {
        break missingId;
      }

      // The root is taken as it is instead of searched for, because findChildViewById searches the
      // root's children and would not return the root itself; id is left unchanged because this
      // step cannot fail.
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

      // Passes the root twice, once as rootView and once as changePassword, since both fields name
      // the same view.
      return new ScreenChangePasswordEkoBinding((EkoChangePasswordScreen) rootView, buttonRoot,
          changePassword, logo, passwordLayout, resetPasswordHeader, setPasswordButton, toolbar,
          welcome);
    }
    // If buttonRoot is absent, id is still R.id.buttonRoot here, so the message ends with that
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the screen_reset_password_srb layout, whose root is an EkoSrbResetPasswordScreen, to its
 * scroll view, toolbar, message label, reset_password_mail field, and recovery button with its
 * container. The inflate methods produce the tree and hand it to bind. bind finds the six children
 * by ID, casts the root, and returns a binding whose fields stay fixed. A missing child or a wrong
 * root type makes bind throw.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.login.EkoSrbResetPasswordScreen;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Only bind can create an instance, so all seven public fields are non-null once an instance
 * exists.
 */
public final class ScreenResetPasswordSrbBinding implements ViewBinding {
  @NonNull
  private final EkoSrbResetPasswordScreen rootView;

  @NonNull
  public final ConstraintLayout buttonRoot;

  @NonNull
  public final CLMLabel infoPasswordMessage;

  @NonNull
  public final CLMButton passwordRecovery;

  @NonNull
  public final EkoEditText resetPasswordMail;

  /**
   * Same object as rootView, assigned from the cast root rather than from an ID lookup.
   */
  @NonNull
  public final EkoSrbResetPasswordScreen screenResetPassword;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EkoToolbar toolbar;

  private ScreenResetPasswordSrbBinding(@NonNull EkoSrbResetPasswordScreen rootView,
      @NonNull ConstraintLayout buttonRoot, @NonNull CLMLabel infoPasswordMessage,
      @NonNull CLMButton passwordRecovery, @NonNull EkoEditText resetPasswordMail,
      @NonNull EkoSrbResetPasswordScreen screenResetPassword, @NonNull NestedScrollView scrollView,
      @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.buttonRoot = buttonRoot;
    this.infoPasswordMessage = infoPasswordMessage;
    this.passwordRecovery = passwordRecovery;
    this.resetPasswordMail = resetPasswordMail;
    this.screenResetPassword = screenResetPassword;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoSrbResetPasswordScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenResetPasswordSrbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenResetPasswordSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If attachToParent is true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_reset_password_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenResetPasswordSrbBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      // Lookups run in the order buttonRoot, infoPasswordMessage, passwordRecovery,
      // reset_password_mail, scrollView, toolbar. Because id is set before each one, the first
      // absent view in that order is the one reported.
      id = R.id.buttonRoot;
      ConstraintLayout buttonRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonRoot == null) {
        break missingId;
      }

      id = R.id.infoPasswordMessage;
      CLMLabel infoPasswordMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoPasswordMessage == null) {
        break missingId;
      }

      id = R.id.passwordRecovery;
      CLMButton passwordRecovery = ViewBindings.findChildViewById(rootView, id);
      if (passwordRecovery == null) {
        break missingId;
      }

      id = R.id.reset_password_mail;
      EkoEditText resetPasswordMail = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordMail == null) {
        break missingId;
      }

      // This cast sits between the reset_password_mail and scrollView lookups, so a root of the
      // wrong type throws a ClassCastException before scrollView or toolbar are checked.
      EkoSrbResetPasswordScreen screenResetPassword = (EkoSrbResetPasswordScreen) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenResetPasswordSrbBinding((EkoSrbResetPasswordScreen) rootView, buttonRoot,
          infoPasswordMessage, passwordRecovery, resetPasswordMail, screenResetPassword, scrollView,
          toolbar);
    }
    // Converts the failing ID into its resource name for the message; bind then exits by throwing,
    // and no binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

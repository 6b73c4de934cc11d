/*
 * Binds the reset-password confirmation layout, whose root is a
 * ConfirmationResettingPasswordScreen, to typed references for its labels, button, image and title
 * container. Both inflate overloads build the view tree and hand it to bind. bind casts the root
 * first, then looks up five children in order and throws an exception naming the first one absent.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;
import com.talronor.clm.mobileapp.login.presentation.ConfirmationResettingPasswordScreen;

public final class ScreenConfirmationResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConfirmationResettingPasswordScreen rootView;

  /**
   * Refers to the same object as rootView; both come from the single cast in bind, so either field
   * reaches the screen.
   */
  @NonNull
  public final ConfirmationResettingPasswordScreen confirmResettingPassword;

  @NonNull
  public final CLMLabel descriptionLabel;

  @NonNull
  public final CLMButton done;

  @NonNull
  public final CLMTintableImageView imageView;

  @NonNull
  public final CLMLabel titleLabel;

  @NonNull
  public final ConstraintLayout titleRoot;

  /**
   * Private, so the only route to an instance is bind, after all five lookups succeed.
   */
  private ScreenConfirmationResetPasswordBinding(
      @NonNull ConfirmationResettingPasswordScreen rootView,
      @NonNull ConfirmationResettingPasswordScreen confirmResettingPassword,
      @NonNull CLMLabel descriptionLabel, @NonNull CLMButton done,
      @NonNull CLMTintableImageView imageView, @NonNull CLMLabel titleLabel,
      @NonNull ConstraintLayout titleRoot) {
    this.rootView = rootView;
    this.confirmResettingPassword = confirmResettingPassword;
    this.descriptionLabel = descriptionLabel;
    this.done = done;
    this.imageView = imageView;
    this.titleLabel = titleLabel;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public ConfirmationResettingPasswordScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenConfirmationResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenConfirmationResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the view is added by hand, so
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.screen_confirmation_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenConfirmationResetPasswordBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // at once, before a missing child could be reported.
    ConfirmationResettingPasswordScreen confirmResettingPassword = (ConfirmationResettingPasswordScreen) rootView;

    // id tracks the current lookup. For example, if descriptionLabel, done and imageView are found
    // but titleLabel is not, id still holds R.id.titleLabel when the block is left, and titleRoot
    // is never looked up.
    int id;
    missingId: {
      id = R.id.descriptionLabel;
      CLMLabel descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.done;
      CLMButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.imageView;
      CLMTintableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      CLMLabel titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      ConstraintLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      // The one cast result is passed twice, as the root and as the named field.
      return new ScreenConfirmationResetPasswordBinding(confirmResettingPassword,
          confirmResettingPassword, descriptionLabel, done, imageView, titleLabel, titleRoot);
    }
    // Reached only through a break, with id naming the first missing view in package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

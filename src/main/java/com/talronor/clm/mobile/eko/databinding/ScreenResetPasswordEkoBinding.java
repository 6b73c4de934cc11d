/*
 * Gives typed access to the reset-password layout: a toolbar, an edit text for the mobile value,
 * an info label, two section labels, the recovery button, and the layouts and scroll view around
 * them. inflate loads the layout, can attach it to a parent, and passes the root to bind. bind
 * looks up nine children by ID in a fixed order and throws, naming the first one that is absent.
 * The root is exposed twice, through getRoot and through the screenResetPassword field, and both
 * refer to the same object.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.login.EkoResetPasswordScreen;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ScreenResetPasswordEkoBinding implements ViewBinding {
  @NonNull
  private final EkoResetPasswordScreen rootView;

  @NonNull
  public final ConstraintLayout buttonRoot;

  @NonNull
  public final CLMLabel infoPasswordMessage;

  @NonNull
  public final CLMButton passwordRecovery;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final EkoEditText resetPasswordMobile;

  /**
   * Always the same object as rootView. bind fills it by casting the root rather than by a child
   * lookup, so it never names a separate view.
   */
  @NonNull
  public final EkoResetPasswordScreen screenResetPassword;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CLMLabel section1;

  @NonNull
  public final CLMLabel section2;

  @NonNull
  public final EkoToolbar toolbar;

  /**
   * Private, so instances only come from bind once every lookup has returned a non-null view.
   */
  private ScreenResetPasswordEkoBinding(@NonNull EkoResetPasswordScreen rootView,
      @NonNull ConstraintLayout buttonRoot, @NonNull CLMLabel infoPasswordMessage,
      @NonNull CLMButton passwordRecovery, @NonNull LinearLayout passwordView,
      @NonNull EkoEditText resetPasswordMobile,
      @NonNull EkoResetPasswordScreen screenResetPassword, @NonNull NestedScrollView scrollView,
      @NonNull CLMLabel section1, @NonNull CLMLabel section2, @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.buttonRoot = buttonRoot;
    this.infoPasswordMessage = infoPasswordMessage;
    this.passwordRecovery = passwordRecovery;
    this.passwordView = passwordView;
    this.resetPasswordMobile = resetPasswordMobile;
    this.screenResetPassword = screenResetPassword;
    this.scrollView = scrollView;
    this.section1 = section1;
    this.section2 = section2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoResetPasswordScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenResetPasswordEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenResetPasswordEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_reset_password_eko, parent, false);
    // The inflater never attaches, so root stays the layout's own root. A null parent combined
    // with true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenResetPasswordEkoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw after the block, with id naming the view that
    // is absent.
    missingId: {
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

      id = R.id.passwordView;
      LinearLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      // The resource ID is reset_password_mobile while the field is resetPasswordMobile. A missing
      // view is reported under the underscored resource name, not the field name.
      id = R.id.reset_password_mobile;
      EkoEditText resetPasswordMobile = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordMobile == null) {
        break missingId;
      }

      // There is no lookup and no null check here. The root is cast directly, so a root of another
      // type throws ClassCastException at this point, after the five children before it were found
      // but before scrollView, section1, section2 and toolbar are checked.
      EkoResetPasswordScreen screenResetPassword = (EkoResetPasswordScreen) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.section1;
      CLMLabel section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.section2;
      CLMLabel section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so it and screenResetPassword end up
      // holding the same reference.
      return new ScreenResetPasswordEkoBinding((EkoResetPasswordScreen) rootView, buttonRoot,
          infoPasswordMessage, passwordRecovery, passwordView, resetPasswordMobile,
          screenResetPassword, scrollView, section1, section2, toolbar);
    }
    // id still holds the last ID attempted, which is the missing one, because each break follows
    // directly after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

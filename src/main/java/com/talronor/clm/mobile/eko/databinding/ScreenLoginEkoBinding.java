/*
 * Binds the login layout, rooted at an EkoLoginScreen. It exposes the login, forgot-password and
 * biometric buttons, the mail and password inputs, the logo, two labels, the toolbar and the
 * scroll container. inflate builds the tree and may attach it before bind resolves each child by
 * id, and the first missing id aborts with a NullPointerException naming it. One field,
 * screenLogin, is not a child at all but the root view itself, so it and getRoot return the same
 * object.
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
import com.talronor.clm.mobile.eko.login.EkoLoginScreen;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * Instances come only from bind. Every field is final and refers to a view found when bind ran.
 */
@SuppressWarnings("unused")
public final class ScreenLoginEkoBinding implements ViewBinding {
  @NonNull
  private final EkoLoginScreen rootView;

  @NonNull
  public final CLMButton biometric;

  @NonNull
  public final ConstraintLayout buttonRoot;

  @NonNull
  public final CLMButton forgotPassword;

  @NonNull
  public final CLMButton login;

  @NonNull
  public final CLMTintableImageView logo;

  @NonNull
  public final EkoEditText mail;

  @NonNull
  public final EkoEditText password;

  /**
   * Set from the root by a cast in bind rather than by an id lookup, so it never triggers the
   * missing-id error.
   */
  @NonNull
  public final EkoLoginScreen screenLogin;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EkoToolbar toolbar;

  @NonNull
  public final CLMLabel welcome;

  @NonNull
  public final CLMLabel welcomeMessage;

  /**
   * Only stores references. bind checks every looked-up view for null before calling this.
   */
  private ScreenLoginEkoBinding(@NonNull EkoLoginScreen rootView, @NonNull CLMButton biometric,
      @NonNull ConstraintLayout buttonRoot, @NonNull CLMButton forgotPassword,
      @NonNull CLMButton login, @NonNull CLMTintableImageView logo, @NonNull EkoEditText mail,
      @NonNull EkoEditText password, @NonNull EkoLoginScreen screenLogin,
      @NonNull NestedScrollView scrollView, @NonNull EkoToolbar toolbar,
      @NonNull CLMLabel welcome, @NonNull CLMLabel welcomeMessage) {
    this.rootView = rootView;
    this.biometric = biometric;
    this.buttonRoot = buttonRoot;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.logo = logo;
    this.mail = mail;
    this.password = password;
    this.screenLogin = screenLogin;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.welcome = welcome;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public EkoLoginScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoginEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoginEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The root is attached by hand below so that the
    // returned root is the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.screen_login_eko, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoginEkoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with its id still in the id variable, and the code
    // after the block turns that id into the error message.
    missingId: {
      id = R.id.biometric;
      CLMButton biometric = ViewBindings.findChildViewById(rootView, id);
      if (biometric == null) {
        break missingId;
      }

      id = R.id.buttonRoot;
      ConstraintLayout buttonRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonRoot == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      CLMButton forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      CLMButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logo;
      CLMTintableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mail;
      EkoEditText mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.password;
      EkoEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // No lookup happens here. If the root is not an EkoLoginScreen, this cast throws
      // ClassCastException before the remaining lookups run.
      EkoLoginScreen screenLogin = (EkoLoginScreen) rootView;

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

      id = R.id.welcome;
      CLMLabel welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      id = R.id.welcomeMessage;
      CLMLabel welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and screenLogin
      // refer to the same object.
      return new ScreenLoginEkoBinding((EkoLoginScreen) rootView, biometric, buttonRoot,
          forgotPassword, login, logo, mail, password, screenLogin, scrollView, toolbar, welcome,
          welcomeMessage);
    }
    // For example, if only the password input is absent, the lookups stop at it and the message
    // ends with id/password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login layout, rooted in an EkoSrbLoginScreen, to typed references for its buttons, the
 * two EkoEditText inputs, logo, scroll container, toolbar and welcome labels. Both inflate
 * overloads build the view tree and delegate to bind. bind looks up eleven children in a fixed
 * order and returns a binding only when all are present. The root is cast rather than looked up,
 * and the same object backs both getRoot and screenLogin.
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
import com.talronor.clm.mobile.eko.srb.login.EkoSrbLoginScreen;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ScreenLoginSrbBinding implements ViewBinding {
  @NonNull
  private final EkoSrbLoginScreen rootView;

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
   * Same object as rootView, taken from the root by a cast in bind rather than by a child lookup.
   */
  @NonNull
  public final EkoSrbLoginScreen screenLogin;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EkoToolbar toolbar;

  @NonNull
  public final CLMLabel welcome;

  @NonNull
  public final CLMLabel welcomeMessage;

  /**
   * Private, so every instance comes from bind with all eleven children already found.
   */
  private ScreenLoginSrbBinding(@NonNull EkoSrbLoginScreen rootView, @NonNull CLMButton biometric,
      @NonNull ConstraintLayout buttonRoot, @NonNull CLMButton forgotPassword,
      @NonNull CLMButton login, @NonNull CLMTintableImageView logo, @NonNull EkoEditText mail,
      @NonNull EkoEditText password, @NonNull EkoSrbLoginScreen screenLogin,
      @NonNull NestedScrollView scrollView, @NonNull EkoToolbar toolbar, @NonNull CLMLabel welcome,
      @NonNull CLMLabel welcomeMessage) {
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
  public EkoSrbLoginScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoginSrbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoginSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only shapes layout params, and attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.screen_login_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoginSrbBinding bind(@NonNull View rootView) {
    // id holds the ID being searched when a break happens. For example, if the first five lookups
    // succeed but mail is missing, the message names mail and neither password nor any later view
    // is looked up.
    int id;
    // Every break jumps past the return to the throw after this block.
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

      // mail and password share the EkoEditText type, so only their IDs tell the two fields apart.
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

      // This cast sits between the password and scrollView lookups, so a root of the wrong type
      // throws ClassCastException only after the first seven children are found; a missing child
      // among those seven is reported first instead.
      EkoSrbLoginScreen screenLogin = (EkoSrbLoginScreen) rootView;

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

      // The root is cast a second time; both casts yield the same object, so rootView and
      // screenLogin are identical.
      return new ScreenLoginSrbBinding((EkoSrbLoginScreen) rootView, biometric, buttonRoot,
          forgotPassword, login, logo, mail, password, screenLogin, scrollView, toolbar, welcome,
          welcomeMessage);
    }
    // getResourceName gives the package:type/name form of the first missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

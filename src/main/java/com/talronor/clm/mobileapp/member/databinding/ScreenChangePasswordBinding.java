/*
 * View binding for the change-password screen. bind looks up three child views by id under a root
 * that must itself be a ChangePasswordScreen, and fails at once if any of them is missing. It then
 * gives the screen typed references to the button, the layout holding the password fields and the
 * toolbar. getRoot returns that same root, so callers get the screen without a cast.
 */
package com.talronor.clm.mobileapp.member.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.member.R;
import com.talronor.clm.mobileapp.member.presentation.changepassword.ChangePasswordScreen;

/** Binds screen_change_password: the toolbar, the host of the password fields and the button. */
public final class ScreenChangePasswordBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so binding any other root view throws
   * ClassCastException.
   */
  @NonNull
  private final ChangePasswordScreen rootView;
  @NonNull
  public final CLMButton passwordButton;
  @NonNull
  public final LinearLayout passwordLayout;
  @NonNull
  public final CLMToolbar toolbar;

  private ScreenChangePasswordBinding(@NonNull ChangePasswordScreen rootView, @NonNull CLMButton passwordButton,
      @NonNull LinearLayout passwordLayout, @NonNull CLMToolbar toolbar) {
    this.rootView = rootView;
    this.passwordButton = passwordButton;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ChangePasswordScreen getRoot() {
    return rootView;
  }

  /**
   * All three views are looked up before the check, so one exception covers them all. Its message
   * names all three without saying which one was absent.
   */
  @NonNull
  public static ScreenChangePasswordBinding bind(@NonNull View rootView) {
    CLMButton passwordButton = ViewBindings.findChildViewById(rootView, R.id.passwordButton);
    LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, R.id.passwordLayout);
    CLMToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (passwordButton == null || passwordLayout == null || toolbar == null) {
      throw new NullPointerException("screen_change_password lacks passwordButton, passwordLayout or toolbar");
    }
    return new ScreenChangePasswordBinding((ChangePasswordScreen) rootView, passwordButton, passwordLayout, toolbar);
  }
}

/*
 * Wraps the reset-password confirmation layout, which exposes no child views, so the binding only
 * holds and returns the root. inflate creates the layout and passes it to bind, which rejects a
 * null view and casts any other view to ConstraintLayout.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talronor.clm.mobile.eko.R;

public final class ScreenConfirmationResetPasswordEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ScreenConfirmationResetPasswordEkoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenConfirmationResetPasswordEkoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenConfirmationResetPasswordEkoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_confirmation_reset_password_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenConfirmationResetPasswordEkoBinding bind(@NonNull View rootView) {
    // A cast of null succeeds without error, and there are no child lookups here to catch it, so
    // this check is what stops a binding from being built with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScreenConfirmationResetPasswordEkoBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds the screen_lottery_register layout to final typed fields: a close button, two labels, an
 * image and a toolbar, under a LotteryRegisterScreen root. The inflate overloads create the view
 * tree and delegate to bind, so every binding, however obtained, passes the same checks. bind
 * looks up each child by id in declaration order and either returns a fully populated binding or
 * throws a NullPointerException naming the first child it could not find.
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
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;
import com.talronor.clm.mobileapp.redemption.lottery.presentation.register.LotteryRegisterScreen;

public final class ScreenLotteryRegisterBinding implements ViewBinding {
  @NonNull
  private final LotteryRegisterScreen rootView;

  @NonNull
  public final CLMButton lotteryRegisterCloseButton;

  @NonNull
  public final CLMLabel lotteryRegisterDescription;

  @NonNull
  public final CLMTintableImageView lotteryRegisterImage;

  @NonNull
  public final CLMLabel lotteryRegisterTitle;

  @NonNull
  public final EkoToolbar toolbar;

  /**
   * Reachable only from bind, which has already checked that none of the five children is null.
   */
  private ScreenLotteryRegisterBinding(@NonNull LotteryRegisterScreen rootView,
      @NonNull CLMButton lotteryRegisterCloseButton,
      @NonNull CLMLabel lotteryRegisterDescription,
      @NonNull CLMTintableImageView lotteryRegisterImage,
      @NonNull CLMLabel lotteryRegisterTitle, @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.lotteryRegisterCloseButton = lotteryRegisterCloseButton;
    this.lotteryRegisterDescription = lotteryRegisterDescription;
    this.lotteryRegisterImage = lotteryRegisterImage;
    this.lotteryRegisterTitle = lotteryRegisterTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LotteryRegisterScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLotteryRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no parent: no layout params are taken from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLotteryRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater derive layout params from the parent
    // without attaching, which keeps the attach step under the attachToParent flag below.
    View root = inflater.inflate(R.layout.screen_lottery_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent here; a null parent with attachToParent true fails at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLotteryRegisterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.lotteryRegisterCloseButton;
      // The close button is checked first, so when it and any later child are both absent, the
      // message names lotteryRegisterCloseButton.
      CLMButton lotteryRegisterCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRegisterCloseButton == null) {
        break missingId;
      }

      id = R.id.lotteryRegisterDescription;
      CLMLabel lotteryRegisterDescription = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRegisterDescription == null) {
        break missingId;
      }

      id = R.id.lotteryRegisterImage;
      CLMTintableImageView lotteryRegisterImage = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRegisterImage == null) {
        break missingId;
      }

      id = R.id.lotteryRegisterTitle;
      CLMLabel lotteryRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRegisterTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails with ClassCastException if
      // the inflated root is not a LotteryRegisterScreen.
      return new ScreenLotteryRegisterBinding((LotteryRegisterScreen) rootView,
          lotteryRegisterCloseButton, lotteryRegisterDescription, lotteryRegisterImage,
          lotteryRegisterTitle, toolbar);
    }
    // Only reached through a break, so id is the last value assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

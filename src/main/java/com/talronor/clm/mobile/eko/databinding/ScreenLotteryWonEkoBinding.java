/*
 * Binds the screen_lottery_won_eko layout to typed fields for its title, description, image, done
 * button and toolbar, with an EkoLotteryWonScreen as root. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing view to bind directly; both paths end
 * in bind. bind checks every required child in a fixed order before anything is built, so a
 * returned binding never holds a null view.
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
import com.talronor.clm.mobile.eko.lottery.details.won.EkoLotteryWonScreen;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ScreenLotteryWonEkoBinding implements ViewBinding {
  @NonNull
  private final EkoLotteryWonScreen rootView;

  @NonNull
  public final CLMLabel lotteryWonDescription;

  @NonNull
  public final CLMButton lotteryWonDoneButton;

  @NonNull
  public final CLMTintableImageView lotteryWonImage;

  @NonNull
  public final CLMLabel lotteryWonTitle;

  @NonNull
  public final EkoToolbar toolbar;

  /**
   * Kept private so that bind, with its null checks, is the only way to obtain an instance.
   */
  private ScreenLotteryWonEkoBinding(@NonNull EkoLotteryWonScreen rootView,
      @NonNull CLMLabel lotteryWonDescription, @NonNull CLMButton lotteryWonDoneButton,
      @NonNull CLMTintableImageView lotteryWonImage, @NonNull CLMLabel lotteryWonTitle,
      @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.lotteryWonDescription = lotteryWonDescription;
    this.lotteryWonDoneButton = lotteryWonDoneButton;
    this.lotteryWonImage = lotteryWonImage;
    this.lotteryWonTitle = lotteryWonTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoLotteryWonScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLotteryWonEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLotteryWonEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching happens in the next step only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.screen_lottery_won_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLotteryWonEkoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.lotteryWonDescription;
      // Each id is stored before its lookup, so if lotteryWonDescription is absent the block exits
      // with id still set to R.id.lotteryWonDescription and the message names that view.
      CLMLabel lotteryWonDescription = ViewBindings.findChildViewById(rootView, id);
      if (lotteryWonDescription == null) {
        break missingId;
      }

      id = R.id.lotteryWonDoneButton;
      CLMButton lotteryWonDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (lotteryWonDoneButton == null) {
        break missingId;
      }

      id = R.id.lotteryWonImage;
      CLMTintableImageView lotteryWonImage = ViewBindings.findChildViewById(rootView, id);
      if (lotteryWonImage == null) {
        break missingId;
      }

      id = R.id.lotteryWonTitle;
      CLMLabel lotteryWonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotteryWonTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not an EkoLotteryWonScreen; it runs
      // only after all five children were found.
      return new ScreenLotteryWonEkoBinding((EkoLotteryWonScreen) rootView, lotteryWonDescription,
          lotteryWonDoneButton, lotteryWonImage, lotteryWonTitle, toolbar);
    }
    // Rebuilds the resource name from the numeric id so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

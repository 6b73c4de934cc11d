/*
 * Gives typed access to the views of the screen_lottery_lost_eko layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and hand
 * it to bind. bind finds five required children by id in a fixed order and constructs the binding
 * only once all of them are present. The layout root must itself be an EkoLotteryLostScreen, which
 * getRoot returns unchanged.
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
import com.talronor.clm.mobile.eko.lottery.details.lost.EkoLotteryLostScreen;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ScreenLotteryLostEkoBinding implements ViewBinding {
  @NonNull
  private final EkoLotteryLostScreen rootView;

  @NonNull
  public final CLMLabel lotteryLostDescription;

  @NonNull
  public final CLMButton lotteryLostDoneButton;

  @NonNull
  public final CLMTintableImageView lotteryLostImage;

  @NonNull
  public final CLMLabel lotteryLostTitle;

  @NonNull
  public final EkoToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every argument was found non-null.
   */
  private ScreenLotteryLostEkoBinding(@NonNull EkoLotteryLostScreen rootView,
      @NonNull CLMLabel lotteryLostDescription, @NonNull CLMButton lotteryLostDoneButton,
      @NonNull CLMTintableImageView lotteryLostImage, @NonNull CLMLabel lotteryLostTitle,
      @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.lotteryLostDescription = lotteryLostDescription;
    this.lotteryLostDoneButton = lotteryLostDoneButton;
    this.lotteryLostImage = lotteryLostImage;
    this.lotteryLostTitle = lotteryLostTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoLotteryLostScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLotteryLostEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLotteryLostEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent still supplies layout params, then
    // attaches by hand below; when attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.screen_lottery_lost_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLotteryLostEkoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.lotteryLostDescription;
      // If both the description and the title are missing, the message names
      // lotteryLostDescription, since the first break leaves the block and later lookups never
      // run.
      CLMLabel lotteryLostDescription = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLostDescription == null) {
        break missingId;
      }

      id = R.id.lotteryLostDoneButton;
      CLMButton lotteryLostDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLostDoneButton == null) {
        break missingId;
      }

      id = R.id.lotteryLostImage;
      CLMTintableImageView lotteryLostImage = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLostImage == null) {
        break missingId;
      }

      id = R.id.lotteryLostTitle;
      CLMLabel lotteryLostTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLostTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is another view type, and only after all
      // five children were found.
      return new ScreenLotteryLostEkoBinding((EkoLotteryLostScreen) rootView,
          lotteryLostDescription, lotteryLostDoneButton, lotteryLostImage, lotteryLostTitle,
          toolbar);
    }
    // Turns the numeric id back into its full resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

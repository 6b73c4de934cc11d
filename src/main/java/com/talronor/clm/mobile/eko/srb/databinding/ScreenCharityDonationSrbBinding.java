/*
 * Binds the charity donation screen's layout to typed references so callers reach each child view
 * without looking it up again. Both inflate overloads build the view tree and end in bind, or a
 * caller can pass an already inflated root straight to bind. bind looks up eleven child views by
 * ID in a fixed order and builds the binding only when every one is found. The first ID that is
 * not found aborts the call with an exception naming it. The root itself must be an
 * EkoSrbCharityDonationScreen.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.points.donation.EkoSrbCharityDonationScreen;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.presentation.CLMViewPager;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar;

public final class ScreenCharityDonationSrbBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the screen type so callers need
   * no cast.
   */
  @NonNull
  private final EkoSrbCharityDonationScreen rootView;

  @NonNull
  public final CLMLabel balanceLabel;

  @NonNull
  public final CLMLabel balanceType;

  @NonNull
  public final CLMLabel balanceValue;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ProgressBar charityDonationRoundProgressBar;

  @NonNull
  public final CLMButton nextButton;

  @NonNull
  public final CLMProgressBar progress;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CLMLabel subTitle;

  @NonNull
  public final EkoToolbar toolbar;

  @NonNull
  public final CLMViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null;
   * the constructor itself checks nothing.
   */
  private ScreenCharityDonationSrbBinding(@NonNull EkoSrbCharityDonationScreen rootView,
      @NonNull CLMLabel balanceLabel, @NonNull CLMLabel balanceType,
      @NonNull CLMLabel balanceValue, @NonNull ConstraintLayout buttonLayout,
      @NonNull ProgressBar charityDonationRoundProgressBar, @NonNull CLMButton nextButton,
      @NonNull CLMProgressBar progress, @NonNull ConstraintLayout rootLayout,
      @NonNull CLMLabel subTitle, @NonNull EkoToolbar toolbar, @NonNull CLMViewPager viewPager) {
    this.rootView = rootView;
    this.balanceLabel = balanceLabel;
    this.balanceType = balanceType;
    this.balanceValue = balanceValue;
    this.buttonLayout = buttonLayout;
    this.charityDonationRoundProgressBar = charityDonationRoundProgressBar;
    this.nextButton = nextButton;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.subTitle = subTitle;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public EkoSrbCharityDonationScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCharityDonationSrbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCharityDonationSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies matching layout params
    // and the view is added explicitly below. If attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.screen_charity_donation_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCharityDonationSrbBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first child
    // not found. For example, if every view up to buttonLayout is found but
    // charityDonationRoundProgressBar is absent, the message names charityDonationRoundProgressBar
    // and the six later lookups never run.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.balanceLabel;
      // findChildViewById searches only beneath rootView, so the root's own ID never matches a
      // lookup.
      CLMLabel balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balanceType;
      CLMLabel balanceType = ViewBindings.findChildViewById(rootView, id);
      if (balanceType == null) {
        break missingId;
      }

      id = R.id.balanceValue;
      CLMLabel balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.charityDonationRoundProgressBar;
      ProgressBar charityDonationRoundProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationRoundProgressBar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      CLMButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress;
      CLMProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      CLMLabel subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CLMViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was handed a root that is not an
      // EkoSrbCharityDonationScreen, even when all eleven children were found.
      return new ScreenCharityDonationSrbBinding((EkoSrbCharityDonationScreen) rootView,
          balanceLabel, balanceType, balanceValue, buttonLayout, charityDonationRoundProgressBar,
          nextButton, progress, rootLayout, subTitle, toolbar, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to every view the screen_main_rewards_eko layout needs: a collapsing app bar
 * with toolbar, logo and titles, basket, filter and search icons with count labels, a points
 * block, a tab layout with view pager, and a shimmer container. The two inflate overloads create
 * the tree from that layout and pass it to bind, which is also called directly for an already
 * inflated view. bind finds 22 children by id in a fixed order and takes the root itself, cast to
 * EkoRewardScreen, as a 23rd field. It builds the binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing child.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardScreen;
import com.talronor.clm.mobile.eko.util.component.EkoTabLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScreenMainRewardsEkoBinding implements ViewBinding {
  @NonNull
  private final EkoRewardScreen rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppBarLayout rewardMainScreenAppBar;

  @NonNull
  public final CLMTintableImageView rewardMainScreenBasket;

  @NonNull
  public final CLMLabel rewardMainScreenBasketNumber;

  @NonNull
  public final ConstraintLayout rewardMainScreenBasketRoot;

  @NonNull
  public final CLMTintableImageView rewardMainScreenFilter;

  @NonNull
  public final CLMLabel rewardMainScreenFilterNumber;

  @NonNull
  public final ConstraintLayout rewardMainScreenFilterRoot;

  @NonNull
  public final CLMTintableImageView rewardMainScreenLogo;

  @NonNull
  public final CLMLabel rewardMainScreenPointsLabel;

  @NonNull
  public final ConstraintLayout rewardMainScreenPointsRoot;

  @NonNull
  public final CLMLabel rewardMainScreenPointsType;

  @NonNull
  public final CLMLabel rewardMainScreenPointsValue;

  /**
   * Despite its name this is a child found by id, not the binding root; the root is rootView.
   */
  @NonNull
  public final ConstraintLayout rewardMainScreenRootLayout;

  @NonNull
  public final CLMTintableImageView rewardMainScreenSearch;

  @NonNull
  public final CLMLabel rewardMainScreenTitleBig;

  @NonNull
  public final CLMLabel rewardMainScreenTitleSmall;

  @NonNull
  public final Toolbar rewardMainScreenToolbar;

  @NonNull
  public final EkoTabLayout rewardTabLayout;

  @NonNull
  public final ViewPager rewardViewPager;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it always refers to the same object
   * as getRoot.
   */
  @NonNull
  public final EkoRewardScreen screenReward;

  /**
   * Bound from R.id.shimmer_layout, the underscored id written in camel case.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A child found by id like the others, not the binding root.
   */
  @NonNull
  public final ConstraintLayout tabLayoutRoot;

  /**
   * Private, so every instance comes from bind with all 22 looked-up children checked non-null.
   */
  private ScreenMainRewardsEkoBinding(@NonNull EkoRewardScreen rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppBarLayout rewardMainScreenAppBar,
      @NonNull CLMTintableImageView rewardMainScreenBasket,
      @NonNull CLMLabel rewardMainScreenBasketNumber,
      @NonNull ConstraintLayout rewardMainScreenBasketRoot,
      @NonNull CLMTintableImageView rewardMainScreenFilter,
      @NonNull CLMLabel rewardMainScreenFilterNumber,
      @NonNull ConstraintLayout rewardMainScreenFilterRoot,
      @NonNull CLMTintableImageView rewardMainScreenLogo,
      @NonNull CLMLabel rewardMainScreenPointsLabel,
      @NonNull ConstraintLayout rewardMainScreenPointsRoot,
      @NonNull CLMLabel rewardMainScreenPointsType,
      @NonNull CLMLabel rewardMainScreenPointsValue,
      @NonNull ConstraintLayout rewardMainScreenRootLayout,
      @NonNull CLMTintableImageView rewardMainScreenSearch,
      @NonNull CLMLabel rewardMainScreenTitleBig, @NonNull CLMLabel rewardMainScreenTitleSmall,
      @NonNull Toolbar rewardMainScreenToolbar, @NonNull EkoTabLayout rewardTabLayout,
      @NonNull ViewPager rewardViewPager, @NonNull EkoRewardScreen screenReward,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ConstraintLayout tabLayoutRoot) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.rewardMainScreenAppBar = rewardMainScreenAppBar;
    this.rewardMainScreenBasket = rewardMainScreenBasket;
    this.rewardMainScreenBasketNumber = rewardMainScreenBasketNumber;
    this.rewardMainScreenBasketRoot = rewardMainScreenBasketRoot;
    this.rewardMainScreenFilter = rewardMainScreenFilter;
    this.rewardMainScreenFilterNumber = rewardMainScreenFilterNumber;
    this.rewardMainScreenFilterRoot = rewardMainScreenFilterRoot;
    this.rewardMainScreenLogo = rewardMainScreenLogo;
    this.rewardMainScreenPointsLabel = rewardMainScreenPointsLabel;
    this.rewardMainScreenPointsRoot = rewardMainScreenPointsRoot;
    this.rewardMainScreenPointsType = rewardMainScreenPointsType;
    this.rewardMainScreenPointsValue = rewardMainScreenPointsValue;
    this.rewardMainScreenRootLayout = rewardMainScreenRootLayout;
    this.rewardMainScreenSearch = rewardMainScreenSearch;
    this.rewardMainScreenTitleBig = rewardMainScreenTitleBig;
    this.rewardMainScreenTitleSmall = rewardMainScreenTitleSmall;
    this.rewardMainScreenToolbar = rewardMainScreenToolbar;
    this.rewardTabLayout = rewardTabLayout;
    this.rewardViewPager = rewardViewPager;
    this.screenReward = screenReward;
    this.shimmerLayout = shimmerLayout;
    this.tabLayoutRoot = tabLayoutRoot;
  }

  @Override
  @NonNull
  public EkoRewardScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMainRewardsEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMainRewardsEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing false lets the parent, if given, supply layout params without attaching, so
    // attaching happens in one place, under the flag below.
    View root = inflater.inflate(R.layout.screen_main_rewards_eko, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMainRewardsEkoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and each sets id first, so with both collapsing_toolbar
      // and rewardViewPager missing, the message names collapsing_toolbar and no later lookup is
      // attempted.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenAppBar;
      AppBarLayout rewardMainScreenAppBar = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenAppBar == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenBasket;
      CLMTintableImageView rewardMainScreenBasket = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenBasket == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenBasketNumber;
      CLMLabel rewardMainScreenBasketNumber = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenBasketNumber == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenBasketRoot;
      ConstraintLayout rewardMainScreenBasketRoot = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenBasketRoot == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenFilter;
      CLMTintableImageView rewardMainScreenFilter = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenFilter == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenFilterNumber;
      CLMLabel rewardMainScreenFilterNumber = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenFilterNumber == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenFilterRoot;
      ConstraintLayout rewardMainScreenFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenFilterRoot == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenLogo;
      CLMTintableImageView rewardMainScreenLogo = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenLogo == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenPointsLabel;
      CLMLabel rewardMainScreenPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenPointsLabel == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenPointsRoot;
      ConstraintLayout rewardMainScreenPointsRoot = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenPointsRoot == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenPointsType;
      CLMLabel rewardMainScreenPointsType = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenPointsType == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenPointsValue;
      CLMLabel rewardMainScreenPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenPointsValue == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenRootLayout;
      ConstraintLayout rewardMainScreenRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenRootLayout == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenSearch;
      CLMTintableImageView rewardMainScreenSearch = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenSearch == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenTitleBig;
      CLMLabel rewardMainScreenTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenTitleBig == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenTitleSmall;
      CLMLabel rewardMainScreenTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenTitleSmall == null) {
        break missingId;
      }

      id = R.id.rewardMainScreenToolbar;
      Toolbar rewardMainScreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainScreenToolbar == null) {
        break missingId;
      }

      id = R.id.rewardTabLayout;
      EkoTabLayout rewardTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardTabLayout == null) {
        break missingId;
      }

      id = R.id.rewardViewPager;
      ViewPager rewardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewPager == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not an EkoRewardScreen throws
      // ClassCastException after the first 20 children were found but before shimmer_layout and
      // tabLayoutRoot are checked; a child missing earlier gives the NullPointerException instead.
      EkoRewardScreen screenReward = (EkoRewardScreen) rootView;

      // Reached only when the cast above succeeded, so a missing shimmer container is reported
      // only for a correctly typed root.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutRoot;
      ConstraintLayout tabLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRoot == null) {
        break missingId;
      }

      // Casts the same root again for the root argument; screenReward is passed separately, so
      // both fields hold that one object.
      return new ScreenMainRewardsEkoBinding((EkoRewardScreen) rootView, collapsingToolbar,
          rewardMainScreenAppBar, rewardMainScreenBasket, rewardMainScreenBasketNumber,
          rewardMainScreenBasketRoot, rewardMainScreenFilter, rewardMainScreenFilterNumber,
          rewardMainScreenFilterRoot, rewardMainScreenLogo, rewardMainScreenPointsLabel,
          rewardMainScreenPointsRoot, rewardMainScreenPointsType, rewardMainScreenPointsValue,
          rewardMainScreenRootLayout, rewardMainScreenSearch, rewardMainScreenTitleBig,
          rewardMainScreenTitleSmall, rewardMainScreenToolbar, rewardTabLayout, rewardViewPager,
          screenReward, shimmerLayout, tabLayoutRoot);
    }
    // Only reached through a break, so id holds the last id assigned, the one whose lookup failed,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

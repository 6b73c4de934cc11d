/*
 * Wraps the view tree of the screen_main_rewards_srb layout and exposes its toolbar, app bar,
 * points, filter, search, tab and pager views as typed fields. Callers either inflate the layout
 * through one of the two inflate methods or hand an existing tree to bind. Both routes end in
 * bind, which looks up each required view by ID and passes the results to the private constructor.
 * The root must be an EkoSrbRewardScreen, and a failed lookup throws instead of producing a partly
 * filled object. The fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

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

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.redemption.reward.EkoSrbRewardScreen;
import com.talronor.clm.mobile.eko.util.component.EkoTabLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds final references to the views found under one root. Instances come only from bind, since
 * the constructor is private, so every field has been checked non-null before it is set.
 */
public final class ScreenMainRewardsSrbBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding root type to
   * EkoSrbRewardScreen.
   */
  @NonNull
  private final EkoSrbRewardScreen rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppBarLayout rewardMainScreenAppBar;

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
   * Same object as rootView: bind casts the root itself rather than looking it up by ID, so this
   * field and getRoot return one instance.
   */
  @NonNull
  public final EkoSrbRewardScreen screenReward;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout tabLayoutRoot;

  /**
   * Only stores the arguments; all lookups and null checks happen in bind before this runs.
   */
  private ScreenMainRewardsSrbBinding(@NonNull EkoSrbRewardScreen rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppBarLayout rewardMainScreenAppBar,
      @NonNull CLMTintableImageView rewardMainScreenFilter,
      @NonNull CLMLabel rewardMainScreenFilterNumber,
      @NonNull ConstraintLayout rewardMainScreenFilterRoot,
      @NonNull CLMTintableImageView rewardMainScreenLogo,
      @NonNull CLMLabel rewardMainScreenPointsLabel,
      @NonNull ConstraintLayout rewardMainScreenPointsRoot,
      @NonNull CLMLabel rewardMainScreenPointsType, @NonNull CLMLabel rewardMainScreenPointsValue,
      @NonNull ConstraintLayout rewardMainScreenRootLayout,
      @NonNull CLMTintableImageView rewardMainScreenSearch,
      @NonNull CLMLabel rewardMainScreenTitleBig, @NonNull CLMLabel rewardMainScreenTitleSmall,
      @NonNull Toolbar rewardMainScreenToolbar, @NonNull EkoTabLayout rewardTabLayout,
      @NonNull ViewPager rewardViewPager, @NonNull EkoSrbRewardScreen screenReward,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ConstraintLayout tabLayoutRoot) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.rewardMainScreenAppBar = rewardMainScreenAppBar;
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
  public EkoSrbRewardScreen getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ScreenMainRewardsSrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ScreenMainRewardsSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from it, but
    // attaching is forced off here and done by hand below.
    View root = inflater.inflate(R.layout.screen_main_rewards_srb, parent, false);
    // Attaching happens after inflation and before bind, so when attachToParent is true the
    // returned binding's root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere. It throws a NullPointerException if a
   * required ID is missing and a ClassCastException if the root is not an EkoSrbRewardScreen.
   */
  @NonNull
  public static ScreenMainRewardsSrbBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      // Each step stores its ID in id before searching, so after a break id holds exactly the ID
      // that failed. Checks run in the order shown: if the filter and the search view were both
      // missing, the filter's ID would be reported because it is checked first.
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

      // The root is cast rather than looked up. This cast runs before the shimmer_layout and
      // tabLayoutRoot lookups, so a root of the wrong type fails with a ClassCastException even if
      // those two views are also missing.
      EkoSrbRewardScreen screenReward = (EkoSrbRewardScreen) rootView;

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

      // Reached only when all lookups succeeded. The root is cast again for the rootView argument,
      // which gives the same object as screenReward.
      return new ScreenMainRewardsSrbBinding((EkoSrbRewardScreen) rootView, collapsingToolbar,
          rewardMainScreenAppBar, rewardMainScreenFilter, rewardMainScreenFilterNumber,
          rewardMainScreenFilterRoot, rewardMainScreenLogo, rewardMainScreenPointsLabel,
          rewardMainScreenPointsRoot, rewardMainScreenPointsType, rewardMainScreenPointsValue,
          rewardMainScreenRootLayout, rewardMainScreenSearch, rewardMainScreenTitleBig,
          rewardMainScreenTitleSmall, rewardMainScreenToolbar, rewardTabLayout, rewardViewPager,
          screenReward, shimmerLayout, tabLayoutRoot);
    }
    // Turns the numeric ID into its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; the method exits with this exception and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

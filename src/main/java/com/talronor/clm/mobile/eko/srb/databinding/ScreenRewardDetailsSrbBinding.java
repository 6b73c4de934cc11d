/*
 * Gives typed access to the views of the reward-details screen layout, whose root must itself be
 * an EkoSrbRewardDetailsScreen. Both inflate overloads inflate the layout detached and then hand
 * the root to bind. bind looks up each child id in turn and returns a fully populated binding, or
 * throws naming the first id it could not find. The included skeleton layout is exposed as its own
 * nested binding rather than as a plain view.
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

import com.talronor.clm.mobile.eko.databinding.SkeletonDetailsEkoBinding;
import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.redemption.reward.details.EkoSrbRewardDetailsScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.presentation.CLMListView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.relex.circleindicator.CircleIndicator2;

/**
 * The constructor is private, so instances come only from bind, and every public field is final
 * and set once. Callers can read the views but cannot swap them for others.
 */
public final class ScreenRewardDetailsSrbBinding implements ViewBinding {
  /**
   * This is the same object as rewardDetailsScreen. It is kept separately so getRoot can return
   * the screen type instead of a plain View.
   */
  @NonNull
  private final EkoSrbRewardDetailsScreen rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final CLMButton buyButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CLMLabel dateLabel;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final CLMLabel dateTime;

  @NonNull
  public final CLMTintableImageView detailsBackButton;

  @NonNull
  public final CLMListView detailsImageList;

  @NonNull
  public final CLMTintableImageView detailsRightActionImage;

  /**
   * This is a nested binding, not a view, so callers reach the children of the included skeleton
   * layout through its own fields.
   */
  @NonNull
  public final SkeletonDetailsEkoBinding detailsSkeleton;

  @NonNull
  public final ConstraintLayout header;

  /**
   * It is kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View headerSkeleton;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final CLMProgressBar progressTracker;

  @NonNull
  public final ConstraintLayout progressTrackerLayout;

  @NonNull
  public final CLMLabel progressTrackerTitle;

  @NonNull
  public final EkoListView relatedRewardsList;

  @NonNull
  public final ConstraintLayout relatedRewardsRoot;

  @NonNull
  public final CLMLabel relatedRewardsTitle;

  @NonNull
  public final CLMLabel rewardCategory;

  @NonNull
  public final CLMLabel rewardDetails;

  @NonNull
  public final NestedScrollView rewardDetailsMainLayout;

  /**
   * This field points at the root view itself, not at one of its children, because bind fills it
   * by casting the root.
   */
  @NonNull
  public final EkoSrbRewardDetailsScreen rewardDetailsScreen;

  @NonNull
  public final CLMLabel rewardName;

  @NonNull
  public final EkoListView rewardPricePlan;

  @NonNull
  public final ConstraintLayout rewardRoot;

  @NonNull
  public final ShimmerFrameLayout skeletonLayout;

  @NonNull
  public final EkoToolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null when the fields are assigned.
   */
  private ScreenRewardDetailsSrbBinding(@NonNull EkoSrbRewardDetailsScreen rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout buttonLayout,
      @NonNull CLMButton buyButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CLMLabel dateLabel, @NonNull ConstraintLayout dateLayout, @NonNull CLMLabel dateTime,
      @NonNull CLMTintableImageView detailsBackButton, @NonNull CLMListView detailsImageList,
      @NonNull CLMTintableImageView detailsRightActionImage,
      @NonNull SkeletonDetailsEkoBinding detailsSkeleton, @NonNull ConstraintLayout header,
      @NonNull View headerSkeleton, @NonNull CircleIndicator2 indicator,
      @NonNull CLMProgressBar progressTracker,
      @NonNull ConstraintLayout progressTrackerLayout,
      @NonNull CLMLabel progressTrackerTitle, @NonNull EkoListView relatedRewardsList,
      @NonNull ConstraintLayout relatedRewardsRoot, @NonNull CLMLabel relatedRewardsTitle,
      @NonNull CLMLabel rewardCategory, @NonNull CLMLabel rewardDetails,
      @NonNull NestedScrollView rewardDetailsMainLayout,
      @NonNull EkoSrbRewardDetailsScreen rewardDetailsScreen, @NonNull CLMLabel rewardName,
      @NonNull EkoListView rewardPricePlan, @NonNull ConstraintLayout rewardRoot,
      @NonNull ShimmerFrameLayout skeletonLayout, @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonLayout = buttonLayout;
    this.buyButton = buyButton;
    this.collapsingToolbar = collapsingToolbar;
    this.dateLabel = dateLabel;
    this.dateLayout = dateLayout;
    this.dateTime = dateTime;
    this.detailsBackButton = detailsBackButton;
    this.detailsImageList = detailsImageList;
    this.detailsRightActionImage = detailsRightActionImage;
    this.detailsSkeleton = detailsSkeleton;
    this.header = header;
    this.headerSkeleton = headerSkeleton;
    this.indicator = indicator;
    this.progressTracker = progressTracker;
    this.progressTrackerLayout = progressTrackerLayout;
    this.progressTrackerTitle = progressTrackerTitle;
    this.relatedRewardsList = relatedRewardsList;
    this.relatedRewardsRoot = relatedRewardsRoot;
    this.relatedRewardsTitle = relatedRewardsTitle;
    this.rewardCategory = rewardCategory;
    this.rewardDetails = rewardDetails;
    this.rewardDetailsMainLayout = rewardDetailsMainLayout;
    this.rewardDetailsScreen = rewardDetailsScreen;
    this.rewardName = rewardName;
    this.rewardPricePlan = rewardPricePlan;
    this.rewardRoot = rewardRoot;
    this.skeletonLayout = skeletonLayout;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of the ViewBinding contract to the screen class, so callers get
   * screen methods without casting.
   */
  @Override
  @NonNull
  public EkoSrbRewardDetailsScreen getRoot() {
    return rootView;
  }

  /**
   * There is no parent here, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ScreenRewardDetailsSrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRewardDetailsSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets LayoutInflater build layout
    // params of the parent's type, and attaching is done by hand on the next lines instead.
    View root = inflater.inflate(R.layout.screen_reward_details_srb, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding. If an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ScreenRewardDetailsSrbBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // Every successful path returns from inside this labelled block, so control leaves it only
    // through a break, with id holding the id that failed.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants, not the root itself. Ids are checked in
      // the order written, so when several are missing, the one reported is the earliest in this
      // sequence, here starting with appbar.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buyButton;
      CLMButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      CLMLabel dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateTime;
      CLMLabel dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.detailsBackButton;
      CLMTintableImageView detailsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsBackButton == null) {
        break missingId;
      }

      id = R.id.detailsImageList;
      CLMListView detailsImageList = ViewBindings.findChildViewById(rootView, id);
      if (detailsImageList == null) {
        break missingId;
      }

      id = R.id.detailsRightActionImage;
      CLMTintableImageView detailsRightActionImage = ViewBindings.findChildViewById(rootView, id);
      if (detailsRightActionImage == null) {
        break missingId;
      }

      id = R.id.detailsSkeleton;
      // The include is found as a plain View first, so a missing include is reported with its own
      // id like any other view.
      View detailsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (detailsSkeleton == null) {
        break missingId;
      }
      // SkeletonDetailsEkoBinding.bind takes over the views inside the included layout, so they
      // are not looked up again here.
      SkeletonDetailsEkoBinding binding_detailsSkeleton = SkeletonDetailsEkoBinding.bind(detailsSkeleton);

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerSkeleton;
      View headerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (headerSkeleton == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.progressTracker;
      CLMProgressBar progressTracker = ViewBindings.findChildViewById(rootView, id);
      if (progressTracker == null) {
        break missingId;
      }

      id = R.id.progressTrackerLayout;
      ConstraintLayout progressTrackerLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerLayout == null) {
        break missingId;
      }

      id = R.id.progressTrackerTitle;
      CLMLabel progressTrackerTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerTitle == null) {
        break missingId;
      }

      id = R.id.relatedRewardsList;
      EkoListView relatedRewardsList = ViewBindings.findChildViewById(rootView, id);
      if (relatedRewardsList == null) {
        break missingId;
      }

      id = R.id.relatedRewardsRoot;
      ConstraintLayout relatedRewardsRoot = ViewBindings.findChildViewById(rootView, id);
      if (relatedRewardsRoot == null) {
        break missingId;
      }

      id = R.id.relatedRewardsTitle;
      CLMLabel relatedRewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedRewardsTitle == null) {
        break missingId;
      }

      id = R.id.rewardCategory;
      CLMLabel rewardCategory = ViewBindings.findChildViewById(rootView, id);
      if (rewardCategory == null) {
        break missingId;
      }

      id = R.id.rewardDetails;
      CLMLabel rewardDetails = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetails == null) {
        break missingId;
      }

      id = R.id.rewardDetailsMainLayout;
      NestedScrollView rewardDetailsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailsMainLayout == null) {
        break missingId;
      }

      // The root itself is the screen, so it is cast rather than searched for. A root of another
      // type throws ClassCastException here, before the remaining lookups run, instead of the
      // missing-view error.
      EkoSrbRewardDetailsScreen rewardDetailsScreen = (EkoSrbRewardDetailsScreen) rootView;

      id = R.id.rewardName;
      CLMLabel rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.rewardPricePlan;
      EkoListView rewardPricePlan = ViewBindings.findChildViewById(rootView, id);
      if (rewardPricePlan == null) {
        break missingId;
      }

      id = R.id.rewardRoot;
      ConstraintLayout rewardRoot = ViewBindings.findChildViewById(rootView, id);
      if (rewardRoot == null) {
        break missingId;
      }

      // The resource id is skeleton_layout, while the field is skeletonLayout, so a rename has to
      // be kept in step on both sides.
      id = R.id.skeleton_layout;
      ShimmerFrameLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and rewardDetailsScreen
      // end up as the same object.
      return new ScreenRewardDetailsSrbBinding((EkoSrbRewardDetailsScreen) rootView, appbar,
          buttonLayout, buyButton, collapsingToolbar, dateLabel, dateLayout, dateTime,
          detailsBackButton, detailsImageList, detailsRightActionImage, binding_detailsSkeleton,
          header, headerSkeleton, indicator, progressTracker, progressTrackerLayout,
          progressTrackerTitle, relatedRewardsList, relatedRewardsRoot, relatedRewardsTitle,
          rewardCategory, rewardDetails, rewardDetailsMainLayout, rewardDetailsScreen, rewardName,
          rewardPricePlan, rewardRoot, skeletonLayout, toolbar);
    }
    // This line is reached only through a break. getResourceName turns the failing int id into its
    // full name, for example a string of the form package:id/buyButton when the buy button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of both inflate overloads as well as out of
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

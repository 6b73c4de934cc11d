/*
 * Gives typed references to the views of the points screen layout that carry these IDs, so callers
 * use fields instead of looking views up by ID. Both inflate overloads build the screen_points_eko
 * view tree and hand its root to bind. bind looks up each required view by ID and stops at the
 * first one it cannot find. When all are found, it passes them, with the root cast to
 * EkoPointsScreen, to the private constructor. The resulting instance keeps these references for
 * its lifetime, and getRoot returns the root screen view.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.points.EkoPointsScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMSwitch;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads end by
 * calling bind.
 */
public final class ScreenPointsEkoBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is typed as EkoPointsScreen because bind casts the inflated root to
   * that class, and it is exposed only through getRoot.
   */
  @NonNull
  private final EkoPointsScreen rootView;

  /**
   * balanceRoot and the pointsBalance-prefixed fields make up the balance views. Each is final and
   * non-null once bind has returned, so callers never need a null check.
   */
  @NonNull
  public final ConstraintLayout balanceRoot;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final CLMLabel pointsBalanceDescription;

  @NonNull
  public final CardView pointsBalanceDetailsCard;

  /**
   * Project list component; this binding only holds the reference, and what the list shows is set
   * by its callers.
   */
  @NonNull
  public final EkoListView pointsBalanceDetailsListView;

  @NonNull
  public final CLMLabel pointsBalanceDetailsTitle;

  @NonNull
  public final CLMLabel pointsBalanceDetailsValue;

  @NonNull
  public final CLMButton pointsBalanceMoreButton;

  @NonNull
  public final CLMLabel pointsBalanceTitle;

  /**
   * A framework ToggleButton, unlike the CLMLabel and CLMButton views around it, so it offers only
   * the standard checked-state API.
   */
  @NonNull
  public final ToggleButton pointsBalanceToggleButton;

  @NonNull
  public final CLMLabel pointsBalanceValue;

  /**
   * pointsOperations-prefixed fields are the operations views, listed here beside their Skeleton
   * counterparts.
   */
  @NonNull
  public final CLMLabel pointsOperationsCharityDonation;

  @NonNull
  public final CLMLabel pointsOperationsDescription;

  /**
   * Skeleton-suffixed labels and layouts are bound as required views like all the others. The
   * layout must therefore contain them even on screens where no placeholder is shown, or bind
   * throws.
   */
  @NonNull
  public final CLMLabel pointsOperationsDescriptionSkeleton;

  @NonNull
  public final ConstraintLayout pointsOperationsLayout;

  @NonNull
  public final ConstraintLayout pointsOperationsLayoutSkeleton;

  @NonNull
  public final CLMLabel pointsOperationsTitle;

  @NonNull
  public final CLMLabel pointsOperationsTitleSkeleton;

  @NonNull
  public final CLMLabel pointsOperationsTransferPoints;

  @NonNull
  public final CLMLabel pointsOperationsTransferSkeleton;

  /**
   * The pointsSavingsADB group holds two CardViews, several labels and the only CLMSwitch in this
   * binding.
   */
  @NonNull
  public final CardView pointsSavingsADBCard;

  @NonNull
  public final CLMSwitch pointsSavingsADBSwitch;

  @NonNull
  public final CardView pointsSavingsADBSwitchCard;

  @NonNull
  public final CLMLabel pointsSavingsADBSwitchDescription;

  @NonNull
  public final CLMLabel pointsSavingsADBTitle;

  @NonNull
  public final CLMLabel pointsSavingsADBValue;

  @NonNull
  public final CLMLabel pointsSavingsDescription;

  @NonNull
  public final ConstraintLayout pointsSavingsLayout;

  @NonNull
  public final CLMButton pointsSavingsMoreButton;

  @NonNull
  public final CLMLabel pointsSavingsTitle;

  /**
   * The second framework ToggleButton, in the savings group; it is looked up and stored the same
   * way as pointsBalanceToggleButton.
   */
  @NonNull
  public final ToggleButton pointsSavingsToggleButton;

  /**
   * savings-prefixed Skeleton fields are placeholders for the savings group. Some are numbered (2,
   * 3, 4), and each numbered one is a separate required ID.
   */
  @NonNull
  public final CLMLabel savingsDescription2Skeleton;

  @NonNull
  public final CLMLabel savingsDescriptionSkeleton;

  @NonNull
  public final ConstraintLayout savingsLayoutSkeleton;

  @NonNull
  public final CLMLabel savingsMoreSkeleton;

  @NonNull
  public final CLMLabel savingsPoints2Skeleton;

  @NonNull
  public final CLMLabel savingsPoints3Skeleton;

  @NonNull
  public final CLMLabel savingsPoints4Skeleton;

  @NonNull
  public final CLMLabel savingsPointsSkeleton;

  @NonNull
  public final CLMLabel savingsTitleSkeleton;

  /**
   * Looked up under R.id.skeleton_layout, the only ID here written with an underscore, so this
   * field name differs from its ID name.
   */
  @NonNull
  public final ShimmerFrameLayout skeletonLayout;

  /**
   * Looked up through R.id.toolbar, the same ID name that ScreenPreferencesEkoBinding uses for its
   * own toolbar.
   */
  @NonNull
  public final EkoToolbar toolbar;

  /**
   * Stores the references exactly as given, without checks; the non-null guarantee comes from
   * bind, which calls this only after every lookup has succeeded. Many parameters share the type
   * CLMLabel, so a swapped argument in bind's call would still compile but would bind the wrong
   * view to a field.
   */
  private ScreenPointsEkoBinding(@NonNull EkoPointsScreen rootView,
      @NonNull ConstraintLayout balanceRoot, @NonNull NestedScrollView nestedScroll,
      @NonNull CLMLabel pointsBalanceDescription, @NonNull CardView pointsBalanceDetailsCard,
      @NonNull EkoListView pointsBalanceDetailsListView,
      @NonNull CLMLabel pointsBalanceDetailsTitle, @NonNull CLMLabel pointsBalanceDetailsValue,
      @NonNull CLMButton pointsBalanceMoreButton, @NonNull CLMLabel pointsBalanceTitle,
      @NonNull ToggleButton pointsBalanceToggleButton, @NonNull CLMLabel pointsBalanceValue,
      @NonNull CLMLabel pointsOperationsCharityDonation,
      @NonNull CLMLabel pointsOperationsDescription,
      @NonNull CLMLabel pointsOperationsDescriptionSkeleton,
      @NonNull ConstraintLayout pointsOperationsLayout,
      @NonNull ConstraintLayout pointsOperationsLayoutSkeleton,
      @NonNull CLMLabel pointsOperationsTitle, @NonNull CLMLabel pointsOperationsTitleSkeleton,
      @NonNull CLMLabel pointsOperationsTransferPoints,
      @NonNull CLMLabel pointsOperationsTransferSkeleton, @NonNull CardView pointsSavingsADBCard,
      @NonNull CLMSwitch pointsSavingsADBSwitch, @NonNull CardView pointsSavingsADBSwitchCard,
      @NonNull CLMLabel pointsSavingsADBSwitchDescription, @NonNull CLMLabel pointsSavingsADBTitle,
      @NonNull CLMLabel pointsSavingsADBValue, @NonNull CLMLabel pointsSavingsDescription,
      @NonNull ConstraintLayout pointsSavingsLayout, @NonNull CLMButton pointsSavingsMoreButton,
      @NonNull CLMLabel pointsSavingsTitle, @NonNull ToggleButton pointsSavingsToggleButton,
      @NonNull CLMLabel savingsDescription2Skeleton, @NonNull CLMLabel savingsDescriptionSkeleton,
      @NonNull ConstraintLayout savingsLayoutSkeleton, @NonNull CLMLabel savingsMoreSkeleton,
      @NonNull CLMLabel savingsPoints2Skeleton, @NonNull CLMLabel savingsPoints3Skeleton,
      @NonNull CLMLabel savingsPoints4Skeleton, @NonNull CLMLabel savingsPointsSkeleton,
      @NonNull CLMLabel savingsTitleSkeleton, @NonNull ShimmerFrameLayout skeletonLayout,
      @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.balanceRoot = balanceRoot;
    this.nestedScroll = nestedScroll;
    this.pointsBalanceDescription = pointsBalanceDescription;
    this.pointsBalanceDetailsCard = pointsBalanceDetailsCard;
    this.pointsBalanceDetailsListView = pointsBalanceDetailsListView;
    this.pointsBalanceDetailsTitle = pointsBalanceDetailsTitle;
    this.pointsBalanceDetailsValue = pointsBalanceDetailsValue;
    this.pointsBalanceMoreButton = pointsBalanceMoreButton;
    this.pointsBalanceTitle = pointsBalanceTitle;
    this.pointsBalanceToggleButton = pointsBalanceToggleButton;
    this.pointsBalanceValue = pointsBalanceValue;
    this.pointsOperationsCharityDonation = pointsOperationsCharityDonation;
    this.pointsOperationsDescription = pointsOperationsDescription;
    this.pointsOperationsDescriptionSkeleton = pointsOperationsDescriptionSkeleton;
    this.pointsOperationsLayout = pointsOperationsLayout;
    this.pointsOperationsLayoutSkeleton = pointsOperationsLayoutSkeleton;
    this.pointsOperationsTitle = pointsOperationsTitle;
    this.pointsOperationsTitleSkeleton = pointsOperationsTitleSkeleton;
    this.pointsOperationsTransferPoints = pointsOperationsTransferPoints;
    this.pointsOperationsTransferSkeleton = pointsOperationsTransferSkeleton;
    this.pointsSavingsADBCard = pointsSavingsADBCard;
    this.pointsSavingsADBSwitch = pointsSavingsADBSwitch;
    this.pointsSavingsADBSwitchCard = pointsSavingsADBSwitchCard;
    this.pointsSavingsADBSwitchDescription = pointsSavingsADBSwitchDescription;
    this.pointsSavingsADBTitle = pointsSavingsADBTitle;
    this.pointsSavingsADBValue = pointsSavingsADBValue;
    this.pointsSavingsDescription = pointsSavingsDescription;
    this.pointsSavingsLayout = pointsSavingsLayout;
    this.pointsSavingsMoreButton = pointsSavingsMoreButton;
    this.pointsSavingsTitle = pointsSavingsTitle;
    this.pointsSavingsToggleButton = pointsSavingsToggleButton;
    this.savingsDescription2Skeleton = savingsDescription2Skeleton;
    this.savingsDescriptionSkeleton = savingsDescriptionSkeleton;
    this.savingsLayoutSkeleton = savingsLayoutSkeleton;
    this.savingsMoreSkeleton = savingsMoreSkeleton;
    this.savingsPoints2Skeleton = savingsPoints2Skeleton;
    this.savingsPoints3Skeleton = savingsPoints3Skeleton;
    this.savingsPoints4Skeleton = savingsPoints4Skeleton;
    this.savingsPointsSkeleton = savingsPointsSkeleton;
    this.savingsTitleSkeleton = savingsTitleSkeleton;
    this.skeletonLayout = skeletonLayout;
    this.toolbar = toolbar;
  }

  /**
   * Meets the ViewBinding contract with a covariant return type, so callers get the
   * EkoPointsScreen without casting.
   */
  @Override
  @NonNull
  public EkoPointsScreen getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root's layout params from the XML are then
   * not resolved against any parent, so the caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static ScreenPointsEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true, parent is
   * dereferenced by addView.
   */
  @NonNull
  public static ScreenPointsEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false instead of attachToParent so that the inflater returns the layout's own root
    // rather than parent; a non-null parent is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.screen_points_eko, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root, not parent, as the view that bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it contains every required ID and its root
   * is an EkoPointsScreen. Otherwise it throws a NullPointerException naming the first missing ID,
   * or a ClassCastException from the root cast.
   */
  @NonNull
  public static ScreenPointsEkoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the failed lookup.
    int id;
    // Every failed lookup breaks out of this block to the error path below, skipping the
    // constructor call at its end, so a partially filled binding is never built.
    missingId: {
      // Each step sets id before it searches. This is what makes the error message name the right
      // view; without the assignment, the message would report the previous ID.
      id = R.id.balanceRoot;
      // findChildViewById searches the views below rootView and returns null when none has the ID.
      // Its generic result is cast to the declared local type, so a view of another type with this
      // ID throws ClassCastException here.
      ConstraintLayout balanceRoot = ViewBindings.findChildViewById(rootView, id);
      if (balanceRoot == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // Lookups run in order of field name. When several IDs are missing, only the first in this
      // order is reported, so fixing it can expose the next one.
      id = R.id.pointsBalanceDescription;
      CLMLabel pointsBalanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceDescription == null) {
        break missingId;
      }

      id = R.id.pointsBalanceDetailsCard;
      CardView pointsBalanceDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceDetailsCard == null) {
        break missingId;
      }

      id = R.id.pointsBalanceDetailsListView;
      EkoListView pointsBalanceDetailsListView = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceDetailsListView == null) {
        break missingId;
      }

      id = R.id.pointsBalanceDetailsTitle;
      CLMLabel pointsBalanceDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceDetailsTitle == null) {
        break missingId;
      }

      id = R.id.pointsBalanceDetailsValue;
      CLMLabel pointsBalanceDetailsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceDetailsValue == null) {
        break missingId;
      }

      id = R.id.pointsBalanceMoreButton;
      CLMButton pointsBalanceMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceMoreButton == null) {
        break missingId;
      }

      id = R.id.pointsBalanceTitle;
      CLMLabel pointsBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceTitle == null) {
        break missingId;
      }

      id = R.id.pointsBalanceToggleButton;
      ToggleButton pointsBalanceToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceToggleButton == null) {
        break missingId;
      }

      id = R.id.pointsBalanceValue;
      CLMLabel pointsBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceValue == null) {
        break missingId;
      }

      id = R.id.pointsOperationsCharityDonation;
      CLMLabel pointsOperationsCharityDonation = ViewBindings.findChildViewById(rootView, id);
      if (pointsOperationsCharityDonation == null) {
        break missingId;
      }

      id = R.id.pointsOperationsDescription;
      CLMLabel pointsOperationsDescription = ViewBindings.findChildViewById(rootView, id);
      if (pointsOperationsDescription == null) {
        break missingId;
      }

      id = R.id.pointsOperationsDescriptionSkeleton;
      CLMLabel pointsOperationsDescriptionSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (pointsOperationsDescriptionSkeleton == null) {
        break missingId;
      }

      id = R.id.pointsOperationsLayout;
      ConstraintLayout pointsOperationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsOperationsLayout == null) {
        break missingId;
      }

      // A missing placeholder layout fails binding just as a missing content view does.
      id = R.id.pointsOperationsLayoutSkeleton;
      ConstraintLayout pointsOperationsLayoutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (pointsOperationsLayoutSkeleton == null) {
        break missingId;
      }

      id = R.id.pointsOperationsTitle;
      CLMLabel pointsOperationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsOperationsTitle == null) {
        break missingId;
      }

      id = R.id.pointsOperationsTitleSkeleton;
      CLMLabel pointsOperationsTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (pointsOperationsTitleSkeleton == null) {
        break missingId;
      }

      id = R.id.pointsOperationsTransferPoints;
      CLMLabel pointsOperationsTransferPoints = ViewBindings.findChildViewById(rootView, id);
      if (pointsOperationsTransferPoints == null) {
        break missingId;
      }

      id = R.id.pointsOperationsTransferSkeleton;
      CLMLabel pointsOperationsTransferSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (pointsOperationsTransferSkeleton == null) {
        break missingId;
      }

      id = R.id.pointsSavingsADBCard;
      CardView pointsSavingsADBCard = ViewBindings.findChildViewById(rootView, id);
      if (pointsSavingsADBCard == null) {
        break missingId;
      }

      // If the view under this ID is not a CLMSwitch, the generic cast fails at this assignment,
      // not later when the field is used.
      id = R.id.pointsSavingsADBSwitch;
      CLMSwitch pointsSavingsADBSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pointsSavingsADBSwitch == null) {
        break missingId;
      }

      id = R.id.pointsSavingsADBSwitchCard;
      CardView pointsSavingsADBSwitchCard = ViewBindings.findChildViewById(rootView, id);
      if (pointsSavingsADBSwitchCard == null) {
        break missingId;
      }

      id = R.id.pointsSavingsADBSwitchDescription;
      CLMLabel pointsSavingsADBSwitchDescription = ViewBindings.findChildViewById(rootView, id);
      if (pointsSavingsADBSwitchDescription == null) {
        break missingId;
      }

      id = R.id.pointsSavingsADBTitle;
      CLMLabel pointsSavingsADBTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsSavingsADBTitle == null) {
        break missingId;
      }

      id = R.id.pointsSavingsADBValue;
      CLMLabel pointsSavingsADBValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsSavingsADBValue == null) {
        break missingId;
      }

      id = R.id.pointsSavingsDescription;
      CLMLabel pointsSavingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (pointsSavingsDescription == null) {
        break missingId;
      }

      id = R.id.pointsSavingsLayout;
      ConstraintLayout pointsSavingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsSavingsLayout == null) {
        break missingId;
      }

      id = R.id.pointsSavingsMoreButton;
      CLMButton pointsSavingsMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (pointsSavingsMoreButton == null) {
        break missingId;
      }

      id = R.id.pointsSavingsTitle;
      CLMLabel pointsSavingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsSavingsTitle == null) {
        break missingId;
      }

      id = R.id.pointsSavingsToggleButton;
      ToggleButton pointsSavingsToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (pointsSavingsToggleButton == null) {
        break missingId;
      }

      id = R.id.savingsDescription2Skeleton;
      CLMLabel savingsDescription2Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (savingsDescription2Skeleton == null) {
        break missingId;
      }

      id = R.id.savingsDescriptionSkeleton;
      CLMLabel savingsDescriptionSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (savingsDescriptionSkeleton == null) {
        break missingId;
      }

      id = R.id.savingsLayoutSkeleton;
      ConstraintLayout savingsLayoutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (savingsLayoutSkeleton == null) {
        break missingId;
      }

      id = R.id.savingsMoreSkeleton;
      CLMLabel savingsMoreSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (savingsMoreSkeleton == null) {
        break missingId;
      }

      id = R.id.savingsPoints2Skeleton;
      CLMLabel savingsPoints2Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (savingsPoints2Skeleton == null) {
        break missingId;
      }

      id = R.id.savingsPoints3Skeleton;
      CLMLabel savingsPoints3Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (savingsPoints3Skeleton == null) {
        break missingId;
      }

      id = R.id.savingsPoints4Skeleton;
      CLMLabel savingsPoints4Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (savingsPoints4Skeleton == null) {
        break missingId;
      }

      id = R.id.savingsPointsSkeleton;
      CLMLabel savingsPointsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (savingsPointsSkeleton == null) {
        break missingId;
      }

      id = R.id.savingsTitleSkeleton;
      CLMLabel savingsTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (savingsTitleSkeleton == null) {
        break missingId;
      }

      // Renaming this ID in the layout changes the R constant, so this reference and the field
      // mapping must be updated together.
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

      // Reached only when every lookup has returned a view. The cast of rootView to
      // EkoPointsScreen is checked only at this point, so a root of another type fails after all
      // children were found.
      return new ScreenPointsEkoBinding((EkoPointsScreen) rootView, balanceRoot, nestedScroll,
          pointsBalanceDescription, pointsBalanceDetailsCard, pointsBalanceDetailsListView,
          pointsBalanceDetailsTitle, pointsBalanceDetailsValue, pointsBalanceMoreButton,
          pointsBalanceTitle, pointsBalanceToggleButton, pointsBalanceValue,
          pointsOperationsCharityDonation, pointsOperationsDescription,
          pointsOperationsDescriptionSkeleton, pointsOperationsLayout,
          pointsOperationsLayoutSkeleton, pointsOperationsTitle, pointsOperationsTitleSkeleton,
          pointsOperationsTransferPoints, pointsOperationsTransferSkeleton, pointsSavingsADBCard,
          pointsSavingsADBSwitch, pointsSavingsADBSwitchCard, pointsSavingsADBSwitchDescription,
          pointsSavingsADBTitle, pointsSavingsADBValue, pointsSavingsDescription,
          pointsSavingsLayout, pointsSavingsMoreButton, pointsSavingsTitle,
          pointsSavingsToggleButton, savingsDescription2Skeleton, savingsDescriptionSkeleton,
          savingsLayoutSkeleton, savingsMoreSkeleton, savingsPoints2Skeleton, savingsPoints3Skeleton,
          savingsPoints4Skeleton, savingsPointsSkeleton, savingsTitleSkeleton, skeletonLayout,
          toolbar);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // (package, type and entry) for the message, and it throws Resources.NotFoundException if
    // rootView's resources do not know the id. The local variable missingId does not clash with
    // the label, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent required view as a NullPointerException, whose message carries the
    // resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

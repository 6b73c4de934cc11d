/*
 * Binds the views of the screen_tiers_eko layout to typed, final fields so callers reach each view
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each of the 21 required child views by id and stops at the first one that is absent,
 * reporting its resource name. Otherwise it casts the root to EkoTierScreen and passes everything
 * to the private constructor. Once built, the binding is read-only: every field is final and set
 * once, and getRoot returns the same root that bind received.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.member.presentation.tier.EkoTierScreen;
import com.talronor.clm.mobile.eko.util.component.EkoTabLayout;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ScreenTiersEkoBinding implements ViewBinding {
  /**
   * The layout's root, kept privately and exposed only through getRoot. Its type comes from the
   * cast in bind, so a root of another class fails there rather than here.
   */
  @NonNull
  private final EkoTierScreen rootView;

  @NonNull
  public final CLMLabel aboutTier;

  @NonNull
  public final CLMLabel dateLabel;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final CLMLabel description;

  @NonNull
  public final CLMLabel endDate;

  @NonNull
  public final CLMLabel myStatus;

  @NonNull
  public final CLMLabel myStatusLabel;

  @NonNull
  public final ConstraintLayout myStatusRoot;

  @NonNull
  public final ConstraintLayout myStatusesRoot;

  @NonNull
  public final CLMLabel myStatusesTitle;

  @NonNull
  public final CLMLabel nextStatus;

  @NonNull
  public final CLMLabel nextStatusLabel;

  @NonNull
  public final CLMProgressBar progressTracker;

  @NonNull
  public final ConstraintLayout progressTrackerRoot;

  /**
   * Looked up under R.id.skeleton_layout, not a camel-case id, so a missing-view error for this
   * field reports that snake_case name.
   */
  @NonNull
  public final ShimmerFrameLayout skeletonLayout;

  @NonNull
  public final EkoTabLayout tabLayout;

  @NonNull
  public final NestedScrollView tierMainLayout;

  @NonNull
  public final EkoToolbar toolbar;

  @NonNull
  public final CLMLabel trackerCurrentValue;

  @NonNull
  public final CLMLabel trackerMaxValue;

  @NonNull
  public final CLMLabel trackerPointsInfo;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null.
   * The arguments are stored as given, in the order the fields are declared.
   */
  private ScreenTiersEkoBinding(@NonNull EkoTierScreen rootView, @NonNull CLMLabel aboutTier,
      @NonNull CLMLabel dateLabel, @NonNull ConstraintLayout dateLayout,
      @NonNull CLMLabel description, @NonNull CLMLabel endDate, @NonNull CLMLabel myStatus,
      @NonNull CLMLabel myStatusLabel, @NonNull ConstraintLayout myStatusRoot,
      @NonNull ConstraintLayout myStatusesRoot, @NonNull CLMLabel myStatusesTitle,
      @NonNull CLMLabel nextStatus, @NonNull CLMLabel nextStatusLabel,
      @NonNull CLMProgressBar progressTracker, @NonNull ConstraintLayout progressTrackerRoot,
      @NonNull ShimmerFrameLayout skeletonLayout, @NonNull EkoTabLayout tabLayout,
      @NonNull NestedScrollView tierMainLayout, @NonNull EkoToolbar toolbar,
      @NonNull CLMLabel trackerCurrentValue, @NonNull CLMLabel trackerMaxValue,
      @NonNull CLMLabel trackerPointsInfo) {
    this.rootView = rootView;
    this.aboutTier = aboutTier;
    this.dateLabel = dateLabel;
    this.dateLayout = dateLayout;
    this.description = description;
    this.endDate = endDate;
    this.myStatus = myStatus;
    this.myStatusLabel = myStatusLabel;
    this.myStatusRoot = myStatusRoot;
    this.myStatusesRoot = myStatusesRoot;
    this.myStatusesTitle = myStatusesTitle;
    this.nextStatus = nextStatus;
    this.nextStatusLabel = nextStatusLabel;
    this.progressTracker = progressTracker;
    this.progressTrackerRoot = progressTrackerRoot;
    this.skeletonLayout = skeletonLayout;
    this.tabLayout = tabLayout;
    this.tierMainLayout = tierMainLayout;
    this.toolbar = toolbar;
    this.trackerCurrentValue = trackerCurrentValue;
    this.trackerMaxValue = trackerMaxValue;
    this.trackerPointsInfo = trackerPointsInfo;
  }

  @Override
  @NonNull
  public EkoTierScreen getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's XML layout parameters
   * against, and nothing is attached. Callers that add the view later must supply their own
   * params.
   */
  @NonNull
  public static ScreenTiersEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTiersEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent, while leaving the decision to attach to the next step.
    View root = inflater.inflate(R.layout.screen_tiers_eko, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly. The
    // view is added before bind runs, so if bind throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. Every lookup goes through ViewBindings.findChildViewById,
   * which searches below rootView rather than matching rootView itself.
   */
  @NonNull
  public static ScreenTiersEkoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first absent view. It
    // is declared outside the labelled block so the throw below can read it.
    int id;
    // Each lookup breaks out of this block on null, skipping every later lookup. Only when all 21
    // succeed does control reach the return inside it.
    missingId: {
      // Lookups run in field order. For example, if aboutTier and toolbar are both missing, the
      // error names aboutTier only.
      id = R.id.aboutTier;
      CLMLabel aboutTier = ViewBindings.findChildViewById(rootView, id);
      if (aboutTier == null) {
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

      id = R.id.description;
      CLMLabel description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endDate;
      CLMLabel endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.myStatus;
      CLMLabel myStatus = ViewBindings.findChildViewById(rootView, id);
      if (myStatus == null) {
        break missingId;
      }

      id = R.id.myStatusLabel;
      CLMLabel myStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (myStatusLabel == null) {
        break missingId;
      }

      id = R.id.myStatusRoot;
      ConstraintLayout myStatusRoot = ViewBindings.findChildViewById(rootView, id);
      if (myStatusRoot == null) {
        break missingId;
      }

      id = R.id.myStatusesRoot;
      ConstraintLayout myStatusesRoot = ViewBindings.findChildViewById(rootView, id);
      if (myStatusesRoot == null) {
        break missingId;
      }

      id = R.id.myStatusesTitle;
      CLMLabel myStatusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (myStatusesTitle == null) {
        break missingId;
      }

      id = R.id.nextStatus;
      CLMLabel nextStatus = ViewBindings.findChildViewById(rootView, id);
      if (nextStatus == null) {
        break missingId;
      }

      id = R.id.nextStatusLabel;
      CLMLabel nextStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextStatusLabel == null) {
        break missingId;
      }

      id = R.id.progressTracker;
      CLMProgressBar progressTracker = ViewBindings.findChildViewById(rootView, id);
      if (progressTracker == null) {
        break missingId;
      }

      id = R.id.progressTrackerRoot;
      ConstraintLayout progressTrackerRoot = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerRoot == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      ShimmerFrameLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      EkoTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tierMainLayout;
      NestedScrollView tierMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tierMainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trackerCurrentValue;
      CLMLabel trackerCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (trackerCurrentValue == null) {
        break missingId;
      }

      id = R.id.trackerMaxValue;
      CLMLabel trackerMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (trackerMaxValue == null) {
        break missingId;
      }

      id = R.id.trackerPointsInfo;
      CLMLabel trackerPointsInfo = ViewBindings.findChildViewById(rootView, id);
      if (trackerPointsInfo == null) {
        break missingId;
      }

      // The root is cast only here, after all child ids have been found. A missing child is
      // therefore reported first, and a root of the wrong class surfaces as a ClassCastException
      // only when every child exists.
      return new ScreenTiersEkoBinding((EkoTierScreen) rootView, aboutTier, dateLabel, dateLayout,
          description, endDate, myStatus, myStatusLabel, myStatusRoot, myStatusesRoot,
          myStatusesTitle, nextStatus, nextStatusLabel, progressTracker, progressTrackerRoot,
          skeletonLayout, tabLayout, tierMainLayout, toolbar, trackerCurrentValue, trackerMaxValue,
          trackerPointsInfo);
    }
    // getResourceName returns the package:type/entry form, so a missing tabLayout yields a message
    // ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers either get a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct, typed references to the views of the dashboard header layout, so callers can reach
 * each view without searching for it again. Both inflate overloads build
 * R.layout.view_header_dashboard_component_srb and pass its root to bind. bind looks up each
 * required child by id and stops at the first one that is absent. If all are found, bind passes
 * them to the private constructor, which only stores them. The root must be an AppBarLayout, and
 * both getRoot and headerDashboardToolbarAppBar return it. Next to the header views, the binding
 * holds a second set of views under shimmerLayoutDashboard whose names mirror the header views
 * with a shimmer prefix.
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

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Contains header for dashboard
 */
public final class ViewHeaderDashboardComponentSrbBinding implements ViewBinding {
  /**
   * The view given to bind, cast to AppBarLayout. getRoot returns it, and it is the same object as
   * headerDashboardToolbarAppBar.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout headerDashboardCollapsingToolbar;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id. The same holds for
   * every other View-typed field.
   */
  @NonNull
  public final View headerDashboardImagePlaceholder;

  @NonNull
  public final ConstraintLayout headerDashboardMainLayout;

  /**
   * Typed to the app's core component classes, so the layout must declare this class, or a
   * subclass of it, under this id; the CLMLabel fields follow the same rule. A view of another
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final CLMTintableImageView headerDashboardNotificationImage;

  @NonNull
  public final CLMLabel headerDashboardNotificationNumber;

  @NonNull
  public final ConstraintLayout headerDashboardNotificationRoot;

  @NonNull
  public final CLMLabel headerDashboardPoints;

  @NonNull
  public final CLMLabel headerDashboardPointsLabel;

  @NonNull
  public final ConstraintLayout headerDashboardPointsRoot;

  @NonNull
  public final CLMProgressBar headerDashboardProgressTracker;

  @NonNull
  public final ConstraintLayout headerDashboardProgressTrackerRoot;

  @NonNull
  public final CLMLabel headerDashboardStatus;

  @NonNull
  public final CLMLabel headerDashboardStatusLabel;

  @NonNull
  public final ConstraintLayout headerDashboardStatusRoot;

  @NonNull
  public final CLMLabel headerDashboardTitlePlaceholder;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A layout that puts the
   * platform class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar headerDashboardToolbar;

  /**
   * Not found by an id lookup: bind assigns the root view itself here, so this field and getRoot()
   * return the same AppBarLayout.
   */
  @NonNull
  public final AppBarLayout headerDashboardToolbarAppBar;

  @NonNull
  public final View headerDashboardToolbarImagePlaceholder;

  @NonNull
  public final CLMLabel headerDashboardToolbarPoints;

  @NonNull
  public final CLMLabel headerDashboardToolbarPointsLabel;

  @NonNull
  public final ConstraintLayout headerDashboardToolbarPointsRoot;

  @NonNull
  public final ConstraintLayout headerDashboardToolbarTextLayout;

  @NonNull
  public final CLMLabel headerDashboardToolbarTitlePlaceholder;

  @NonNull
  public final ConstraintLayout headerDashboardTopLayout;

  @NonNull
  public final CLMLabel headerDashboardTrackerMaxValue;

  @NonNull
  public final CLMLabel headerDashboardTrackerPointsInfo;

  /**
   * A ConstraintLayout found inside the layout under the id root. Despite its name, it is not what
   * getRoot() returns; getRoot() returns the outer AppBarLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The shimmer views are required just like the header views. Removing any of them from the
   * layout makes bind throw instead of returning a binding.
   */
  @NonNull
  public final View shimmerHeaderDashboardImagePlaceholder;

  @NonNull
  public final View shimmerHeaderDashboardNotificationPlaceholder;

  @NonNull
  public final View shimmerHeaderDashboardPoints;

  @NonNull
  public final View shimmerHeaderDashboardPointsLabel;

  @NonNull
  public final ConstraintLayout shimmerHeaderDashboardPointsRoot;

  @NonNull
  public final View shimmerHeaderDashboardStatus;

  @NonNull
  public final View shimmerHeaderDashboardStatusLabel;

  @NonNull
  public final ConstraintLayout shimmerHeaderDashboardStatusRoot;

  @NonNull
  public final View shimmerHeaderDashboardTitlePlaceholder;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutDashboard;

  @NonNull
  public final CLMTintableImageView underlineImage;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor just stores the references and does no lookups or checks of its own.
   */
  private ViewHeaderDashboardComponentSrbBinding(@NonNull AppBarLayout rootView,
      @NonNull CollapsingToolbarLayout headerDashboardCollapsingToolbar,
      @NonNull View headerDashboardImagePlaceholder,
      @NonNull ConstraintLayout headerDashboardMainLayout,
      @NonNull CLMTintableImageView headerDashboardNotificationImage,
      @NonNull CLMLabel headerDashboardNotificationNumber,
      @NonNull ConstraintLayout headerDashboardNotificationRoot,
      @NonNull CLMLabel headerDashboardPoints, @NonNull CLMLabel headerDashboardPointsLabel,
      @NonNull ConstraintLayout headerDashboardPointsRoot,
      @NonNull CLMProgressBar headerDashboardProgressTracker,
      @NonNull ConstraintLayout headerDashboardProgressTrackerRoot,
      @NonNull CLMLabel headerDashboardStatus, @NonNull CLMLabel headerDashboardStatusLabel,
      @NonNull ConstraintLayout headerDashboardStatusRoot,
      @NonNull CLMLabel headerDashboardTitlePlaceholder, @NonNull Toolbar headerDashboardToolbar,
      @NonNull AppBarLayout headerDashboardToolbarAppBar,
      @NonNull View headerDashboardToolbarImagePlaceholder,
      @NonNull CLMLabel headerDashboardToolbarPoints,
      @NonNull CLMLabel headerDashboardToolbarPointsLabel,
      @NonNull ConstraintLayout headerDashboardToolbarPointsRoot,
      @NonNull ConstraintLayout headerDashboardToolbarTextLayout,
      @NonNull CLMLabel headerDashboardToolbarTitlePlaceholder,
      @NonNull ConstraintLayout headerDashboardTopLayout,
      @NonNull CLMLabel headerDashboardTrackerMaxValue,
      @NonNull CLMLabel headerDashboardTrackerPointsInfo, @NonNull ConstraintLayout root,
      @NonNull View shimmerHeaderDashboardImagePlaceholder,
      @NonNull View shimmerHeaderDashboardNotificationPlaceholder,
      @NonNull View shimmerHeaderDashboardPoints,
      @NonNull View shimmerHeaderDashboardPointsLabel,
      @NonNull ConstraintLayout shimmerHeaderDashboardPointsRoot,
      @NonNull View shimmerHeaderDashboardStatus, @NonNull View shimmerHeaderDashboardStatusLabel,
      @NonNull ConstraintLayout shimmerHeaderDashboardStatusRoot,
      @NonNull View shimmerHeaderDashboardTitlePlaceholder,
      @NonNull ShimmerFrameLayout shimmerLayoutDashboard,
      @NonNull CLMTintableImageView underlineImage) {
    this.rootView = rootView;
    this.headerDashboardCollapsingToolbar = headerDashboardCollapsingToolbar;
    this.headerDashboardImagePlaceholder = headerDashboardImagePlaceholder;
    this.headerDashboardMainLayout = headerDashboardMainLayout;
    this.headerDashboardNotificationImage = headerDashboardNotificationImage;
    this.headerDashboardNotificationNumber = headerDashboardNotificationNumber;
    this.headerDashboardNotificationRoot = headerDashboardNotificationRoot;
    this.headerDashboardPoints = headerDashboardPoints;
    this.headerDashboardPointsLabel = headerDashboardPointsLabel;
    this.headerDashboardPointsRoot = headerDashboardPointsRoot;
    this.headerDashboardProgressTracker = headerDashboardProgressTracker;
    this.headerDashboardProgressTrackerRoot = headerDashboardProgressTrackerRoot;
    this.headerDashboardStatus = headerDashboardStatus;
    this.headerDashboardStatusLabel = headerDashboardStatusLabel;
    this.headerDashboardStatusRoot = headerDashboardStatusRoot;
    this.headerDashboardTitlePlaceholder = headerDashboardTitlePlaceholder;
    this.headerDashboardToolbar = headerDashboardToolbar;
    this.headerDashboardToolbarAppBar = headerDashboardToolbarAppBar;
    this.headerDashboardToolbarImagePlaceholder = headerDashboardToolbarImagePlaceholder;
    this.headerDashboardToolbarPoints = headerDashboardToolbarPoints;
    this.headerDashboardToolbarPointsLabel = headerDashboardToolbarPointsLabel;
    this.headerDashboardToolbarPointsRoot = headerDashboardToolbarPointsRoot;
    this.headerDashboardToolbarTextLayout = headerDashboardToolbarTextLayout;
    this.headerDashboardToolbarTitlePlaceholder = headerDashboardToolbarTitlePlaceholder;
    this.headerDashboardTopLayout = headerDashboardTopLayout;
    this.headerDashboardTrackerMaxValue = headerDashboardTrackerMaxValue;
    this.headerDashboardTrackerPointsInfo = headerDashboardTrackerPointsInfo;
    this.root = root;
    this.shimmerHeaderDashboardImagePlaceholder = shimmerHeaderDashboardImagePlaceholder;
    this.shimmerHeaderDashboardNotificationPlaceholder = shimmerHeaderDashboardNotificationPlaceholder;
    this.shimmerHeaderDashboardPoints = shimmerHeaderDashboardPoints;
    this.shimmerHeaderDashboardPointsLabel = shimmerHeaderDashboardPointsLabel;
    this.shimmerHeaderDashboardPointsRoot = shimmerHeaderDashboardPointsRoot;
    this.shimmerHeaderDashboardStatus = shimmerHeaderDashboardStatus;
    this.shimmerHeaderDashboardStatusLabel = shimmerHeaderDashboardStatusLabel;
    this.shimmerHeaderDashboardStatusRoot = shimmerHeaderDashboardStatusRoot;
    this.shimmerHeaderDashboardTitlePlaceholder = shimmerHeaderDashboardTitlePlaceholder;
    this.shimmerLayoutDashboard = shimmerLayoutDashboard;
    this.underlineImage = underlineImage;
  }

  /**
   * Returns the outer AppBarLayout that bind received, not the inner ConstraintLayout held in the
   * field named root.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater therefore ignores the root's
   * layout_ attributes until the caller adds the view to a parent with its own params.
   */
  @NonNull
  public static ViewHeaderDashboardComponentSrbBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView after inflating. A null parent with true fails with a NullPointerException
   * before bind runs.
   */
  @NonNull
  public static ViewHeaderDashboardComponentSrbBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while still returning the layout's own root rather than the parent. bind needs that
    // root because it casts it to AppBarLayout.
    View root = inflater.inflate(R.layout.view_header_dashboard_component_srb, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the inflated view
    // is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view built from a matching layout, not only views made by inflate. rootView must
   * be an AppBarLayout or the casts throw ClassCastException. Every required child must be
   * present, or a NullPointerException naming the first missing id is thrown.
   */
  @NonNull
  public static ViewHeaderDashboardComponentSrbBinding bind(@NonNull View rootView) {
    // Set to the id being searched at each step, so that when a lookup fails and the block is
    // left, it still holds the id of the view that was not found.
    int id;
    // The labeled block is a single exit for all failed lookups: each break skips the return and
    // reaches the error code below. The return inside is reached only when every lookup succeeds.
    // Lookups run in the order written, so if both headerDashboardPoints and underlineImage are
    // missing, the error names headerDashboardPoints.
    missingId: {
      id = R.id.headerDashboardCollapsingToolbar;
      // ViewBindings.findChildViewById searches only below rootView, never rootView itself, and
      // returns null when no descendant has the id. The result is assigned to the declared type
      // without a check, so a view of another class under this id throws ClassCastException here.
      CollapsingToolbarLayout headerDashboardCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.headerDashboardImagePlaceholder;
      View headerDashboardImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.headerDashboardMainLayout;
      ConstraintLayout headerDashboardMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardMainLayout == null) {
        break missingId;
      }

      id = R.id.headerDashboardNotificationImage;
      CLMTintableImageView headerDashboardNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardNotificationImage == null) {
        break missingId;
      }

      id = R.id.headerDashboardNotificationNumber;
      CLMLabel headerDashboardNotificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardNotificationNumber == null) {
        break missingId;
      }

      id = R.id.headerDashboardNotificationRoot;
      ConstraintLayout headerDashboardNotificationRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardNotificationRoot == null) {
        break missingId;
      }

      id = R.id.headerDashboardPoints;
      CLMLabel headerDashboardPoints = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardPoints == null) {
        break missingId;
      }

      id = R.id.headerDashboardPointsLabel;
      CLMLabel headerDashboardPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardPointsLabel == null) {
        break missingId;
      }

      id = R.id.headerDashboardPointsRoot;
      ConstraintLayout headerDashboardPointsRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardPointsRoot == null) {
        break missingId;
      }

      id = R.id.headerDashboardProgressTracker;
      CLMProgressBar headerDashboardProgressTracker = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardProgressTracker == null) {
        break missingId;
      }

      id = R.id.headerDashboardProgressTrackerRoot;
      ConstraintLayout headerDashboardProgressTrackerRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardProgressTrackerRoot == null) {
        break missingId;
      }

      id = R.id.headerDashboardStatus;
      CLMLabel headerDashboardStatus = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardStatus == null) {
        break missingId;
      }

      id = R.id.headerDashboardStatusLabel;
      CLMLabel headerDashboardStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardStatusLabel == null) {
        break missingId;
      }

      id = R.id.headerDashboardStatusRoot;
      ConstraintLayout headerDashboardStatusRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardStatusRoot == null) {
        break missingId;
      }

      id = R.id.headerDashboardTitlePlaceholder;
      CLMLabel headerDashboardTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardTitlePlaceholder == null) {
        break missingId;
      }

      id = R.id.headerDashboardToolbar;
      Toolbar headerDashboardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardToolbar == null) {
        break missingId;
      }

      // No lookup and no null check here. findChildViewById never returns rootView itself, so this
      // reference comes from casting the root. The cast fails right away if rootView is some other
      // view type.
      AppBarLayout headerDashboardToolbarAppBar = (AppBarLayout) rootView;

      id = R.id.headerDashboardToolbarImagePlaceholder;
      View headerDashboardToolbarImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardToolbarImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.headerDashboardToolbarPoints;
      CLMLabel headerDashboardToolbarPoints = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardToolbarPoints == null) {
        break missingId;
      }

      id = R.id.headerDashboardToolbarPointsLabel;
      CLMLabel headerDashboardToolbarPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardToolbarPointsLabel == null) {
        break missingId;
      }

      id = R.id.headerDashboardToolbarPointsRoot;
      ConstraintLayout headerDashboardToolbarPointsRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardToolbarPointsRoot == null) {
        break missingId;
      }

      id = R.id.headerDashboardToolbarTextLayout;
      ConstraintLayout headerDashboardToolbarTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardToolbarTextLayout == null) {
        break missingId;
      }

      id = R.id.headerDashboardToolbarTitlePlaceholder;
      CLMLabel headerDashboardToolbarTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardToolbarTitlePlaceholder == null) {
        break missingId;
      }

      id = R.id.headerDashboardTopLayout;
      ConstraintLayout headerDashboardTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardTopLayout == null) {
        break missingId;
      }

      id = R.id.headerDashboardTrackerMaxValue;
      CLMLabel headerDashboardTrackerMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardTrackerMaxValue == null) {
        break missingId;
      }

      id = R.id.headerDashboardTrackerPointsInfo;
      CLMLabel headerDashboardTrackerPointsInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerDashboardTrackerPointsInfo == null) {
        break missingId;
      }

      // Resolved among rootView's descendants like any other child, so the result is a
      // ConstraintLayout separate from rootView.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.shimmerHeaderDashboardImagePlaceholder;
      View shimmerHeaderDashboardImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderDashboardImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.shimmerHeaderDashboardNotificationPlaceholder;
      View shimmerHeaderDashboardNotificationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderDashboardNotificationPlaceholder == null) {
        break missingId;
      }

      id = R.id.shimmerHeaderDashboardPoints;
      View shimmerHeaderDashboardPoints = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderDashboardPoints == null) {
        break missingId;
      }

      id = R.id.shimmerHeaderDashboardPointsLabel;
      View shimmerHeaderDashboardPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderDashboardPointsLabel == null) {
        break missingId;
      }

      id = R.id.shimmerHeaderDashboardPointsRoot;
      ConstraintLayout shimmerHeaderDashboardPointsRoot = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderDashboardPointsRoot == null) {
        break missingId;
      }

      id = R.id.shimmerHeaderDashboardStatus;
      View shimmerHeaderDashboardStatus = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderDashboardStatus == null) {
        break missingId;
      }

      id = R.id.shimmerHeaderDashboardStatusLabel;
      View shimmerHeaderDashboardStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderDashboardStatusLabel == null) {
        break missingId;
      }

      id = R.id.shimmerHeaderDashboardStatusRoot;
      ConstraintLayout shimmerHeaderDashboardStatusRoot = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderDashboardStatusRoot == null) {
        break missingId;
      }

      id = R.id.shimmerHeaderDashboardTitlePlaceholder;
      View shimmerHeaderDashboardTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderDashboardTitlePlaceholder == null) {
        break missingId;
      }

      // The only id in bind spelled in snake_case, unlike the camelCase field it fills. Renaming
      // it in the layout means changing this resource reference, not the field name.
      id = R.id.shimmer_layout_dashboard;
      ShimmerFrameLayout shimmerLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.underlineImage;
      CLMTintableImageView underlineImage = ViewBindings.findChildViewById(rootView, id);
      if (underlineImage == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. rootView is cast again for the first
      // argument, so rootView and headerDashboardToolbarAppBar end up as the same object. The
      // arguments must follow the constructor's parameter order exactly; many parameters share a
      // type, so a swap would still compile and wire the wrong view to a field.
      return new ViewHeaderDashboardComponentSrbBinding((AppBarLayout) rootView,
          headerDashboardCollapsingToolbar, headerDashboardImagePlaceholder,
          headerDashboardMainLayout, headerDashboardNotificationImage,
          headerDashboardNotificationNumber, headerDashboardNotificationRoot,
          headerDashboardPoints, headerDashboardPointsLabel, headerDashboardPointsRoot,
          headerDashboardProgressTracker, headerDashboardProgressTrackerRoot,
          headerDashboardStatus, headerDashboardStatusLabel, headerDashboardStatusRoot,
          headerDashboardTitlePlaceholder, headerDashboardToolbar, headerDashboardToolbarAppBar,
          headerDashboardToolbarImagePlaceholder, headerDashboardToolbarPoints,
          headerDashboardToolbarPointsLabel, headerDashboardToolbarPointsRoot,
          headerDashboardToolbarTextLayout, headerDashboardToolbarTitlePlaceholder,
          headerDashboardTopLayout, headerDashboardTrackerMaxValue,
          headerDashboardTrackerPointsInfo, root, shimmerHeaderDashboardImagePlaceholder,
          shimmerHeaderDashboardNotificationPlaceholder, shimmerHeaderDashboardPoints,
          shimmerHeaderDashboardPointsLabel, shimmerHeaderDashboardPointsRoot,
          shimmerHeaderDashboardStatus, shimmerHeaderDashboardStatusLabel,
          shimmerHeaderDashboardStatusRoot, shimmerHeaderDashboardTitlePlaceholder,
          shimmerLayoutDashboard, underlineImage);
    }
    // Runs only after a break. getResourceName turns the stored int into a full resource name of
    // the form package:id/entry, so a missing underlineImage is reported with the entry
    // underlineImage rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises a NullPointerException instead of producing a partial binding, so
    // every public field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

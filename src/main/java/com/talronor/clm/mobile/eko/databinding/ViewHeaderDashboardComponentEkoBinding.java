/*
 * Binds the header layout inflated from view_header_dashboard_component_eko to typed fields, so
 * callers reach each of its child views without repeated lookups. Either inflate method builds the
 * view tree and hands it to bind. bind finds every required child by id, stops at the first one
 * absent and throws, and otherwise passes them all to the private constructor in a fixed order.
 * The resulting object holds only references and no other state, and every field is set once at
 * construction. The tree's root must be an AppBarLayout, and that same root object is exposed both
 * by getRoot and by the headerDashboardToolbarAppBar field.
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

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding always points at the one view tree it was built from.
 */
public final class ViewHeaderDashboardComponentEkoBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot. It is the same object as
   * headerDashboardToolbarAppBar, and a different view from the child held in the field named
   * root.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout headerDashboardCollapsingToolbar;

  @NonNull
  public final View headerDashboardImagePlaceholder;

  @NonNull
  public final ConstraintLayout headerDashboardMainLayout;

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
  public final CLMLabel headerDashboardStatus;

  @NonNull
  public final CLMLabel headerDashboardStatusLabel;

  @NonNull
  public final ConstraintLayout headerDashboardStatusRoot;

  @NonNull
  public final CLMLabel headerDashboardTitlePlaceholder;

  @NonNull
  public final Toolbar headerDashboardToolbar;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it refers to the same
   * AppBarLayout as rootView.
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

  /**
   * A ConstraintLayout found below the root under the id named root. It is distinct from the
   * AppBarLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The shimmer-prefixed fields hold plain View or ConstraintLayout references. bind checks only
   * that each id exists, and the declared type is what the caller receives.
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

  /**
   * Found under the id shimmer_layout_dashboard; view binding turns that underscored id into this
   * camel-case field name, while the other ids already match their field names.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutDashboard;

  @NonNull
  public final CLMTintableImageView underlineImage;

  /**
   * Takes the root first and then every child in the same order bind gathers them. Many
   * neighbouring parameters share a type, so a swapped argument in bind's call would still compile
   * and silently bind the wrong view.
   */
  private ViewHeaderDashboardComponentEkoBinding(@NonNull AppBarLayout rootView,
      @NonNull CollapsingToolbarLayout headerDashboardCollapsingToolbar,
      @NonNull View headerDashboardImagePlaceholder,
      @NonNull ConstraintLayout headerDashboardMainLayout,
      @NonNull CLMTintableImageView headerDashboardNotificationImage,
      @NonNull CLMLabel headerDashboardNotificationNumber,
      @NonNull ConstraintLayout headerDashboardNotificationRoot,
      @NonNull CLMLabel headerDashboardPoints, @NonNull CLMLabel headerDashboardPointsLabel,
      @NonNull ConstraintLayout headerDashboardPointsRoot, @NonNull CLMLabel headerDashboardStatus,
      @NonNull CLMLabel headerDashboardStatusLabel,
      @NonNull ConstraintLayout headerDashboardStatusRoot,
      @NonNull CLMLabel headerDashboardTitlePlaceholder, @NonNull Toolbar headerDashboardToolbar,
      @NonNull AppBarLayout headerDashboardToolbarAppBar,
      @NonNull View headerDashboardToolbarImagePlaceholder,
      @NonNull CLMLabel headerDashboardToolbarPoints,
      @NonNull CLMLabel headerDashboardToolbarPointsLabel,
      @NonNull ConstraintLayout headerDashboardToolbarPointsRoot,
      @NonNull ConstraintLayout headerDashboardToolbarTextLayout,
      @NonNull CLMLabel headerDashboardToolbarTitlePlaceholder,
      @NonNull ConstraintLayout headerDashboardTopLayout, @NonNull ConstraintLayout root,
      @NonNull View shimmerHeaderDashboardImagePlaceholder,
      @NonNull View shimmerHeaderDashboardNotificationPlaceholder,
      @NonNull View shimmerHeaderDashboardPoints, @NonNull View shimmerHeaderDashboardPointsLabel,
      @NonNull ConstraintLayout shimmerHeaderDashboardPointsRoot,
      @NonNull View shimmerHeaderDashboardStatus, @NonNull View shimmerHeaderDashboardStatusLabel,
      @NonNull ConstraintLayout shimmerHeaderDashboardStatusRoot,
      @NonNull View shimmerHeaderDashboardTitlePlaceholder,
      @NonNull ShimmerFrameLayout shimmerLayoutDashboard,
      @NonNull CLMTintableImageView underlineImage) {
    // Plain stores with no checks. The non-null guarantee comes from bind, which reaches this
    // constructor only after every lookup has succeeded.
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
   * Returns the AppBarLayout at the top of the inflated tree, which is the view a caller adds to
   * its own hierarchy.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached. It is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ViewHeaderDashboardComponentEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only so the root's layout params can be generated from it, and
   * always tells the inflater not to attach. Attaching happens afterwards through addView when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ViewHeaderDashboardComponentEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and any addView run before bind. If a required child is missing, the exception
    // from bind comes after the root may already have been added to parent.
    View root = inflater.inflate(R.layout.view_header_dashboard_component_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if all 33 looked-up children are present, checking them in a fixed
   * order. The root itself must be an AppBarLayout, because it is cast both for the app bar field
   * and for the constructor's first argument.
   */
  @NonNull
  public static ViewHeaderDashboardComponentEkoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the child that was
    // missing.
    int id;
    // Labeled block used as a forward jump: any break skips construction and lands on the error
    // code after the block, so only the first missing id is reported. For example, if both
    // headerDashboardPoints and underlineImage were absent, the message would name only
    // headerDashboardPoints, because it is searched first.
    missingId: {
      id = R.id.headerDashboardCollapsingToolbar;
      // findChildViewById searches below rootView and returns a generic result. Assigning it to a
      // typed local means a child of the wrong class fails here with ClassCastException, not with
      // the missing-view error.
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

      // The app bar is taken from the root itself by cast, not by id, so no null check follows. A
      // root of another class throws ClassCastException at this point, after the earlier lookups
      // have already succeeded.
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

      // Searched below rootView, so this child is a ConstraintLayout inside the tree and never the
      // AppBarLayout root itself.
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

      // This id is written with underscores, unlike the others, while the local keeps the
      // camel-case name used by the field.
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

      // Reached only when every lookup returned non-null. The argument order must follow the
      // constructor's parameter list exactly, with rootView cast again for the first parameter.
      return new ViewHeaderDashboardComponentEkoBinding((AppBarLayout) rootView,
          headerDashboardCollapsingToolbar, headerDashboardImagePlaceholder,
          headerDashboardMainLayout, headerDashboardNotificationImage,
          headerDashboardNotificationNumber, headerDashboardNotificationRoot,
          headerDashboardPoints, headerDashboardPointsLabel, headerDashboardPointsRoot,
          headerDashboardStatus, headerDashboardStatusLabel, headerDashboardStatusRoot,
          headerDashboardTitlePlaceholder, headerDashboardToolbar, headerDashboardToolbarAppBar,
          headerDashboardToolbarImagePlaceholder, headerDashboardToolbarPoints,
          headerDashboardToolbarPointsLabel, headerDashboardToolbarPointsRoot,
          headerDashboardToolbarTextLayout, headerDashboardToolbarTitlePlaceholder,
          headerDashboardTopLayout, root, shimmerHeaderDashboardImagePlaceholder,
          shimmerHeaderDashboardNotificationPlaceholder, shimmerHeaderDashboardPoints,
          shimmerHeaderDashboardPointsLabel, shimmerHeaderDashboardPointsRoot,
          shimmerHeaderDashboardStatus, shimmerHeaderDashboardStatusLabel,
          shimmerHeaderDashboardStatusRoot, shimmerHeaderDashboardTitlePlaceholder,
          shimmerLayoutDashboard, underlineImage);
    }
    // Turns the numeric id into its resource name, so the message names the id from the layout
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps bind's @NonNull contract; a partly filled
    // binding is never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

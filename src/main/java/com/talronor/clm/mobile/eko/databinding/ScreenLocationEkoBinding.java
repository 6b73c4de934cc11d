/*
 * Binds the top-level location screen layout, whose root is an EkoLocationScreen, and exposes nine
 * of its children: filter icon and count label, search and logo icons, a tab layout, a view pager
 * and their containers. inflate creates the tree and may attach it to a parent. bind then resolves
 * each child by id in a fixed order, and the first id not found stops binding with a
 * NullPointerException naming it. The root must be an EkoLocationScreen for the final cast to
 * succeed.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.location.EkoLocationScreen;
import com.talronor.clm.mobile.eko.util.component.EkoTabLayout;
import com.talronor.clm.mobileapp.core.presentation.CLMViewPager;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * Instances come only from bind. All fields are final, so they refer to the views found at bind
 * time.
 */
@SuppressWarnings("unused")
public final class ScreenLocationEkoBinding implements ViewBinding {
  @NonNull
  private final EkoLocationScreen rootView;

  @NonNull
  public final CLMTintableImageView locationFilter;

  @NonNull
  public final CLMLabel locationFilterNumber;

  @NonNull
  public final ConstraintLayout locationFilterRoot;

  @NonNull
  public final CLMTintableImageView locationLogo;

  @NonNull
  public final CLMTintableImageView locationSearch;

  @NonNull
  public final EkoTabLayout locationTabLayout;

  @NonNull
  public final CLMViewPager locationViewPager;

  @NonNull
  public final ConstraintLayout tabLayoutRoot;

  /**
   * The field named toolbar is a CLMLabel here, unlike the toolbar in the login binding, which is
   * an EkoToolbar.
   */
  @NonNull
  public final CLMLabel toolbar;

  /**
   * Only stores references. bind has already checked each one for null before calling this.
   */
  private ScreenLocationEkoBinding(@NonNull EkoLocationScreen rootView,
      @NonNull CLMTintableImageView locationFilter, @NonNull CLMLabel locationFilterNumber,
      @NonNull ConstraintLayout locationFilterRoot, @NonNull CLMTintableImageView locationLogo,
      @NonNull CLMTintableImageView locationSearch, @NonNull EkoTabLayout locationTabLayout,
      @NonNull CLMViewPager locationViewPager, @NonNull ConstraintLayout tabLayoutRoot,
      @NonNull CLMLabel toolbar) {
    this.rootView = rootView;
    this.locationFilter = locationFilter;
    this.locationFilterNumber = locationFilterNumber;
    this.locationFilterRoot = locationFilterRoot;
    this.locationLogo = locationLogo;
    this.locationSearch = locationSearch;
    this.locationTabLayout = locationTabLayout;
    this.locationViewPager = locationViewPager;
    this.tabLayoutRoot = tabLayoutRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoLocationScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLocationEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLocationEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens separately below, so root is
    // always the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.screen_location_eko, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLocationEkoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in the id variable and breaks to the throw after this
    // block. Only a full set of found views reaches the return.
    missingId: {
      id = R.id.location_filter;
      CLMTintableImageView locationFilter = ViewBindings.findChildViewById(rootView, id);
      if (locationFilter == null) {
        break missingId;
      }

      id = R.id.location_filter_number;
      CLMLabel locationFilterNumber = ViewBindings.findChildViewById(rootView, id);
      if (locationFilterNumber == null) {
        break missingId;
      }

      id = R.id.location_filter_root;
      ConstraintLayout locationFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (locationFilterRoot == null) {
        break missingId;
      }

      id = R.id.location_logo;
      CLMTintableImageView locationLogo = ViewBindings.findChildViewById(rootView, id);
      if (locationLogo == null) {
        break missingId;
      }

      id = R.id.location_search;
      CLMTintableImageView locationSearch = ViewBindings.findChildViewById(rootView, id);
      if (locationSearch == null) {
        break missingId;
      }

      id = R.id.locationTabLayout;
      EkoTabLayout locationTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationTabLayout == null) {
        break missingId;
      }

      id = R.id.locationViewPager;
      CLMViewPager locationViewPager = ViewBindings.findChildViewById(rootView, id);
      if (locationViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayoutRoot;
      ConstraintLayout tabLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CLMLabel toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not an EkoLocationScreen.
      return new ScreenLocationEkoBinding((EkoLocationScreen) rootView, locationFilter,
          locationFilterNumber, locationFilterRoot, locationLogo, locationSearch, locationTabLayout,
          locationViewPager, tabLayoutRoot, toolbar);
    }
    // For example, if the view pager is absent, every earlier lookup succeeds, the later ones are
    // skipped, and the message ends with id/locationViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

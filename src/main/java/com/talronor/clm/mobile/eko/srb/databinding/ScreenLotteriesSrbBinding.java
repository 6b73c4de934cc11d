/*
 * Binds the lotteries layout to typed references for its collapsing app bar, tab layout, pager,
 * shimmer container and toolbar, with an EkoSrbLotteriesScreen as root. Both inflate overloads
 * build the view tree and hand it to bind. bind checks seven children in order and throws an
 * exception naming the first one missing. Two of the layout IDs are underscored while the rest are
 * camelCase, yet every field name is camelCase.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.lottery.EkoSrbLotteriesScreen;
import com.talronor.clm.mobile.eko.util.component.EkoTabLayout;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScreenLotteriesSrbBinding implements ViewBinding {
  @NonNull
  private final EkoSrbLotteriesScreen rootView;

  @NonNull
  public final CollapsingToolbarLayout lotteriesCollapsingToolbar;

  @NonNull
  public final AppBarLayout lotteriesMainAppBar;

  @NonNull
  public final EkoTabLayout lotteriesTabLayout;

  @NonNull
  public final ViewPager lotteriesViewPager;

  /**
   * Same object as rootView, obtained by casting the root in bind instead of by a lookup.
   */
  @NonNull
  public final EkoSrbLotteriesScreen screenLotteries;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout tabLayoutRoot;

  @NonNull
  public final EkoToolbar toolbar;

  /**
   * Private, so instances exist only after bind has found all seven children.
   */
  private ScreenLotteriesSrbBinding(@NonNull EkoSrbLotteriesScreen rootView,
      @NonNull CollapsingToolbarLayout lotteriesCollapsingToolbar,
      @NonNull AppBarLayout lotteriesMainAppBar, @NonNull EkoTabLayout lotteriesTabLayout,
      @NonNull ViewPager lotteriesViewPager, @NonNull EkoSrbLotteriesScreen screenLotteries,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ConstraintLayout tabLayoutRoot,
      @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.lotteriesCollapsingToolbar = lotteriesCollapsingToolbar;
    this.lotteriesMainAppBar = lotteriesMainAppBar;
    this.lotteriesTabLayout = lotteriesTabLayout;
    this.lotteriesViewPager = lotteriesViewPager;
    this.screenLotteries = screenLotteries;
    this.shimmerLayout = shimmerLayout;
    this.tabLayoutRoot = tabLayoutRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoSrbLotteriesScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLotteriesSrbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLotteriesSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent, when given, only shapes layout params, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.screen_lotteries_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLotteriesSrbBinding bind(@NonNull View rootView) {
    // id keeps the ID of the current lookup. If the first four children are found but
    // shimmer_layout is absent, id is R.id.shimmer_layout at the break, and tabLayoutRoot and
    // toolbar are never searched.
    int id;
    missingId: {
      // The ID is lotteries_collapsing_toolbar with underscores even though the field is
      // lotteriesCollapsingToolbar.
      id = R.id.lotteries_collapsing_toolbar;
      CollapsingToolbarLayout lotteriesCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lotteriesCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.lotteriesMainAppBar;
      AppBarLayout lotteriesMainAppBar = ViewBindings.findChildViewById(rootView, id);
      if (lotteriesMainAppBar == null) {
        break missingId;
      }

      id = R.id.lotteriesTabLayout;
      EkoTabLayout lotteriesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotteriesTabLayout == null) {
        break missingId;
      }

      id = R.id.lotteriesViewPager;
      ViewPager lotteriesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (lotteriesViewPager == null) {
        break missingId;
      }

      // The cast falls between the fourth and fifth lookups, so a root of the wrong type throws
      // ClassCastException only after the app bar, collapsing toolbar, tab layout and pager are
      // found.
      EkoSrbLotteriesScreen screenLotteries = (EkoSrbLotteriesScreen) rootView;

      // Another underscored ID, shimmer_layout, mapped to the camelCase field shimmerLayout.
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

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again here; both casts yield the same object, so rootView and
      // screenLotteries are identical.
      return new ScreenLotteriesSrbBinding((EkoSrbLotteriesScreen) rootView,
          lotteriesCollapsingToolbar, lotteriesMainAppBar, lotteriesTabLayout, lotteriesViewPager,
          screenLotteries, shimmerLayout, tabLayoutRoot, toolbar);
    }
    // Reached only by a break; getResourceName renders the missing ID as package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

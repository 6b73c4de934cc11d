/*
 * Binds the screen_family_list_eko layout, rooted at an EkoFamilyListScreen, to typed fields for
 * its app bar, collapsing toolbar, points area, tab bar, pager, shimmer layout and title labels.
 * bind looks up fourteen descendants by id in declaration order and stops at the first one absent,
 * throwing with its resource name. The fifteenth public field, screenHousehold, is not looked up:
 * it is the root itself cast to the screen type. Both inflate overloads end in bind, so removing
 * or retyping any of these ids breaks every path that creates the binding.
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
import com.talronor.clm.mobile.eko.household.EkoFamilyListScreen;
import com.talronor.clm.mobile.eko.util.component.EkoTabLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScreenFamilyListEkoBinding implements ViewBinding {
  @NonNull
  private final EkoFamilyListScreen rootView;

  @NonNull
  public final CLMTintableImageView back;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppBarLayout screenFamilyListAppBar;

  @NonNull
  public final ViewPager screenFamilyListFamilyPager;

  @NonNull
  public final CLMLabel screenFamilyListPointsLabel;

  @NonNull
  public final CLMLabel screenFamilyListPointsNumber;

  @NonNull
  public final ConstraintLayout screenFamilyListPointsRoot;

  /**
   * Despite its name this is a descendant found by id, not the binding's root; getRoot returns the
   * EkoFamilyListScreen above it.
   */
  @NonNull
  public final ConstraintLayout screenFamilyListRootLayout;

  @NonNull
  public final EkoTabLayout screenFamilyListTabLayout;

  @NonNull
  public final CLMLabel screenFamilyListTitleSmall;

  @NonNull
  public final Toolbar screenFamilyListToolbar;

  /**
   * The root view under a second name; it is the same object getRoot returns, so code may use
   * either.
   */
  @NonNull
  public final EkoFamilyListScreen screenHousehold;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout tabLayoutRoot;

  @NonNull
  public final CLMLabel toolbarTitle;

  private ScreenFamilyListEkoBinding(@NonNull EkoFamilyListScreen rootView,
      @NonNull CLMTintableImageView back, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppBarLayout screenFamilyListAppBar, @NonNull ViewPager screenFamilyListFamilyPager,
      @NonNull CLMLabel screenFamilyListPointsLabel,
      @NonNull CLMLabel screenFamilyListPointsNumber,
      @NonNull ConstraintLayout screenFamilyListPointsRoot,
      @NonNull ConstraintLayout screenFamilyListRootLayout,
      @NonNull EkoTabLayout screenFamilyListTabLayout, @NonNull CLMLabel screenFamilyListTitleSmall,
      @NonNull Toolbar screenFamilyListToolbar, @NonNull EkoFamilyListScreen screenHousehold,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ConstraintLayout tabLayoutRoot,
      @NonNull CLMLabel toolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.collapsingToolbar = collapsingToolbar;
    this.screenFamilyListAppBar = screenFamilyListAppBar;
    this.screenFamilyListFamilyPager = screenFamilyListFamilyPager;
    this.screenFamilyListPointsLabel = screenFamilyListPointsLabel;
    this.screenFamilyListPointsNumber = screenFamilyListPointsNumber;
    this.screenFamilyListPointsRoot = screenFamilyListPointsRoot;
    this.screenFamilyListRootLayout = screenFamilyListRootLayout;
    this.screenFamilyListTabLayout = screenFamilyListTabLayout;
    this.screenFamilyListTitleSmall = screenFamilyListTitleSmall;
    this.screenFamilyListToolbar = screenFamilyListToolbar;
    this.screenHousehold = screenHousehold;
    this.shimmerLayout = shimmerLayout;
    this.tabLayoutRoot = tabLayoutRoot;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public EkoFamilyListScreen getRoot() {
    // Returns the same instance as screenHousehold; the layout root and the screen are one object.
    return rootView;
  }

  @NonNull
  public static ScreenFamilyListEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root to a hierarchy, and
    // it has no container layout params until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFamilyListEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView only when asked, so bind sees the inflated root;
    // the parent still supplies layout params, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.screen_family_list_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFamilyListEkoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches only below rootView and returns the match cast to the requested
      // type; a view under this id with another class throws ClassCastException on assignment
      // rather than reaching the missing-view error.
      CLMTintableImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase, so look for
      // collapsing_toolbar in the layout when tracing this view; the same holds for shimmer_layout
      // and toolbar_title below.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.screenFamilyListAppBar;
      AppBarLayout screenFamilyListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (screenFamilyListAppBar == null) {
        break missingId;
      }

      id = R.id.screenFamilyListFamilyPager;
      ViewPager screenFamilyListFamilyPager = ViewBindings.findChildViewById(rootView, id);
      if (screenFamilyListFamilyPager == null) {
        break missingId;
      }

      id = R.id.screenFamilyListPointsLabel;
      CLMLabel screenFamilyListPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (screenFamilyListPointsLabel == null) {
        break missingId;
      }

      id = R.id.screenFamilyListPointsNumber;
      CLMLabel screenFamilyListPointsNumber = ViewBindings.findChildViewById(rootView, id);
      if (screenFamilyListPointsNumber == null) {
        break missingId;
      }

      id = R.id.screenFamilyListPointsRoot;
      ConstraintLayout screenFamilyListPointsRoot = ViewBindings.findChildViewById(rootView, id);
      if (screenFamilyListPointsRoot == null) {
        break missingId;
      }

      // Must be found below the root; the root itself is never matched by findChildViewById, so
      // this layout cannot double as the screen.
      id = R.id.screenFamilyListRootLayout;
      ConstraintLayout screenFamilyListRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenFamilyListRootLayout == null) {
        break missingId;
      }

      id = R.id.screenFamilyListTabLayout;
      EkoTabLayout screenFamilyListTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenFamilyListTabLayout == null) {
        break missingId;
      }

      id = R.id.screenFamilyListTitleSmall;
      CLMLabel screenFamilyListTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (screenFamilyListTitleSmall == null) {
        break missingId;
      }

      id = R.id.screenFamilyListToolbar;
      Toolbar screenFamilyListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (screenFamilyListToolbar == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.screenFamilyListToolbar, which does no harm because
      // no break follows. The cast runs before the last three lookups, so a root of the wrong type
      // throws ClassCastException even when shimmer_layout, tabLayoutRoot or toolbar_title is also
      // missing.
      EkoFamilyListScreen screenHousehold = (EkoFamilyListScreen) rootView;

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

      id = R.id.toolbar_title;
      CLMLabel toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters. Four CLMLabel and three
      // ConstraintLayout values share types, so swapping two of them would still compile but bind
      // the wrong views.
      return new ScreenFamilyListEkoBinding((EkoFamilyListScreen) rootView, back,
          collapsingToolbar, screenFamilyListAppBar, screenFamilyListFamilyPager,
          screenFamilyListPointsLabel, screenFamilyListPointsNumber, screenFamilyListPointsRoot,
          screenFamilyListRootLayout, screenFamilyListTabLayout, screenFamilyListTitleSmall,
          screenFamilyListToolbar, screenHousehold, shimmerLayout, tabLayoutRoot, toolbarTitle);
    }
    // For example, a layout lacking screenFamilyListPointsNumber passes the checks from back
    // through screenFamilyListPointsLabel, then breaks here, and the message ends with the
    // resource name for screenFamilyListPointsNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout view_lottery_dashboard_component_eko to typed fields: a LinearLayout holding a
 * CLMLabel, an EkoListView, a CLMButton, two plain Views, a ConstraintLayout, an inner
 * LinearLayout and a ShimmerFrameLayout. inflate creates the tree without attaching and optionally
 * adds it to the parent. bind then resolves the eight ids in order and either builds the binding
 * or throws a NullPointerException naming the first missing id. This class sets no state on any
 * child, so any change to them is left to the caller.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ViewLotteryDashboardComponentEkoBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout; lotteryDashboardComponentMainLayout is also a LinearLayout
   * but is found as a descendant, so the two are never the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id couponsDashboardComponentTitle while the other children use lottery ids;
   * renaming the id means changing its lookup in bind as well.
   */
  @NonNull
  public final CLMLabel couponsDashboardComponentTitle;

  @NonNull
  public final EkoListView lotteryDashboardComponentList;

  @NonNull
  public final LinearLayout lotteryDashboardComponentMainLayout;

  @NonNull
  public final CLMButton lotteryDashboardComponentSeeMore;

  /**
   * Typed only as View, so callers get no subtype methods without a cast of their own; the same
   * holds for lotteryDashboardComponentTitleViewSkeleton.
   */
  @NonNull
  public final View lotteryDashboardComponentSeeMoreViewSkeleton;

  @NonNull
  public final ConstraintLayout lotteryDashboardComponentTitleRoot;

  @NonNull
  public final View lotteryDashboardComponentTitleViewSkeleton;

  /**
   * The only field whose id, shimmer_layout, differs in spelling from the field name, so searching
   * for the field name will not find the id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Takes the eight children after rootView in the order bind resolves them; swapping the two View
   * parameters would still compile but bind each skeleton to the other's field.
   */
  private ViewLotteryDashboardComponentEkoBinding(@NonNull LinearLayout rootView,
      @NonNull CLMLabel couponsDashboardComponentTitle,
      @NonNull EkoListView lotteryDashboardComponentList,
      @NonNull LinearLayout lotteryDashboardComponentMainLayout,
      @NonNull CLMButton lotteryDashboardComponentSeeMore,
      @NonNull View lotteryDashboardComponentSeeMoreViewSkeleton,
      @NonNull ConstraintLayout lotteryDashboardComponentTitleRoot,
      @NonNull View lotteryDashboardComponentTitleViewSkeleton,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.couponsDashboardComponentTitle = couponsDashboardComponentTitle;
    this.lotteryDashboardComponentList = lotteryDashboardComponentList;
    this.lotteryDashboardComponentMainLayout = lotteryDashboardComponentMainLayout;
    this.lotteryDashboardComponentSeeMore = lotteryDashboardComponentSeeMore;
    this.lotteryDashboardComponentSeeMoreViewSkeleton = lotteryDashboardComponentSeeMoreViewSkeleton;
    this.lotteryDashboardComponentTitleRoot = lotteryDashboardComponentTitleRoot;
    this.lotteryDashboardComponentTitleViewSkeleton = lotteryDashboardComponentTitleViewSkeleton;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLotteryDashboardComponentEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params; attachment happens through
   * addView, so attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static ViewLotteryDashboardComponentEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lottery_dashboard_component_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryDashboardComponentEkoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run from couponsDashboardComponentTitle to shimmer_layout; a tree lacking both
    // skeleton views reports lotteryDashboardComponentSeeMoreViewSkeleton because it comes first.
    // Declared types are enforced by casts, so a view under lotteryDashboardComponentList that is
    // not an EkoListView throws ClassCastException.
    missingId: {
      id = R.id.couponsDashboardComponentTitle;
      CLMLabel couponsDashboardComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponsDashboardComponentTitle == null) {
        break missingId;
      }

      id = R.id.lotteryDashboardComponentList;
      EkoListView lotteryDashboardComponentList = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDashboardComponentList == null) {
        break missingId;
      }

      id = R.id.lotteryDashboardComponentMainLayout;
      LinearLayout lotteryDashboardComponentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDashboardComponentMainLayout == null) {
        break missingId;
      }

      id = R.id.lotteryDashboardComponentSeeMore;
      CLMButton lotteryDashboardComponentSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDashboardComponentSeeMore == null) {
        break missingId;
      }

      id = R.id.lotteryDashboardComponentSeeMoreViewSkeleton;
      View lotteryDashboardComponentSeeMoreViewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDashboardComponentSeeMoreViewSkeleton == null) {
        break missingId;
      }

      id = R.id.lotteryDashboardComponentTitleRoot;
      ConstraintLayout lotteryDashboardComponentTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDashboardComponentTitleRoot == null) {
        break missingId;
      }

      id = R.id.lotteryDashboardComponentTitleViewSkeleton;
      View lotteryDashboardComponentTitleViewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDashboardComponentTitleViewSkeleton == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a layout whose outer view is another type fails here after
      // every child lookup passed.
      return new ViewLotteryDashboardComponentEkoBinding((LinearLayout) rootView,
          couponsDashboardComponentTitle, lotteryDashboardComponentList,
          lotteryDashboardComponentMainLayout, lotteryDashboardComponentSeeMore,
          lotteryDashboardComponentSeeMoreViewSkeleton, lotteryDashboardComponentTitleRoot,
          lotteryDashboardComponentTitleViewSkeleton, shimmerLayout);
    }
    // Resource name of the first missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rewards dashboard component to typed fields. Its LinearLayout root holds a title row,
 * a list, a see-more button, two plain Views named as skeletons and a Facebook Shimmer container.
 * Both inflate overloads end in bind, which resolves eight children by id in a fixed order. The
 * first absent child aborts binding with an exception carrying its resource name. Callers get
 * direct handles to the loaded content and to its skeleton counterparts.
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

public final class ViewRewardsDashboardComponentEkoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EkoListView rewardsDashboardComponentList;

  @NonNull
  public final LinearLayout rewardsDashboardComponentMainLayout;

  @NonNull
  public final CLMButton rewardsDashboardComponentSeeMore;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup, and callers get
   * only the base View API.
   */
  @NonNull
  public final View rewardsDashboardComponentSeeMoreViewSkeleton;

  @NonNull
  public final CLMLabel rewardsDashboardComponentTitle;

  @NonNull
  public final ConstraintLayout rewardsDashboardComponentTitleRoot;

  @NonNull
  public final View rewardsDashboardComponentTitleViewSkeleton;

  /**
   * Looked up under R.id.shimmer_layout. Renaming that id in the layout means changing the lookup
   * in bind, not this field name.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private, so instances come only from bind, which passes in every child after its null check.
   */
  private ViewRewardsDashboardComponentEkoBinding(@NonNull LinearLayout rootView,
      @NonNull EkoListView rewardsDashboardComponentList,
      @NonNull LinearLayout rewardsDashboardComponentMainLayout,
      @NonNull CLMButton rewardsDashboardComponentSeeMore,
      @NonNull View rewardsDashboardComponentSeeMoreViewSkeleton,
      @NonNull CLMLabel rewardsDashboardComponentTitle,
      @NonNull ConstraintLayout rewardsDashboardComponentTitleRoot,
      @NonNull View rewardsDashboardComponentTitleViewSkeleton,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.rewardsDashboardComponentList = rewardsDashboardComponentList;
    this.rewardsDashboardComponentMainLayout = rewardsDashboardComponentMainLayout;
    this.rewardsDashboardComponentSeeMore = rewardsDashboardComponentSeeMore;
    this.rewardsDashboardComponentSeeMoreViewSkeleton = rewardsDashboardComponentSeeMoreViewSkeleton;
    this.rewardsDashboardComponentTitle = rewardsDashboardComponentTitle;
    this.rewardsDashboardComponentTitleRoot = rewardsDashboardComponentTitleRoot;
    this.rewardsDashboardComponentTitleViewSkeleton = rewardsDashboardComponentTitleViewSkeleton;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardsDashboardComponentEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardsDashboardComponentEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. With attachToParent true and
    // a null parent, addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_rewards_dashboard_component_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so the lookups see only this layout's views.
    return bind(root);
  }

  @NonNull
  public static ViewRewardsDashboardComponentEkoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and when several views are absent the
      // exception names the earliest. For example, with the title and the shimmer layout both
      // missing, it reports the title's id.
      id = R.id.rewardsDashboardComponentList;
      EkoListView rewardsDashboardComponentList = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDashboardComponentList == null) {
        break missingId;
      }

      id = R.id.rewardsDashboardComponentMainLayout;
      LinearLayout rewardsDashboardComponentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDashboardComponentMainLayout == null) {
        break missingId;
      }

      id = R.id.rewardsDashboardComponentSeeMore;
      CLMButton rewardsDashboardComponentSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDashboardComponentSeeMore == null) {
        break missingId;
      }

      id = R.id.rewardsDashboardComponentSeeMoreViewSkeleton;
      View rewardsDashboardComponentSeeMoreViewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDashboardComponentSeeMoreViewSkeleton == null) {
        break missingId;
      }

      id = R.id.rewardsDashboardComponentTitle;
      CLMLabel rewardsDashboardComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDashboardComponentTitle == null) {
        break missingId;
      }

      id = R.id.rewardsDashboardComponentTitleRoot;
      ConstraintLayout rewardsDashboardComponentTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDashboardComponentTitleRoot == null) {
        break missingId;
      }

      id = R.id.rewardsDashboardComponentTitleViewSkeleton;
      View rewardsDashboardComponentTitleViewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDashboardComponentTitleViewSkeleton == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Because of the cast, bind throws ClassCastException if handed a root that is not a
      // LinearLayout, even when all eight children are found.
      return new ViewRewardsDashboardComponentEkoBinding((LinearLayout) rootView,
          rewardsDashboardComponentList, rewardsDashboardComponentMainLayout,
          rewardsDashboardComponentSeeMore, rewardsDashboardComponentSeeMoreViewSkeleton,
          rewardsDashboardComponentTitle, rewardsDashboardComponentTitleRoot,
          rewardsDashboardComponentTitleViewSkeleton, shimmerLayout);
    }
    // Only a break reaches here, so id is never stale: it was set just before the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

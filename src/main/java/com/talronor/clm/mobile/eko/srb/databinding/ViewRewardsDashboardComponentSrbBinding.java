/*
 * Binds the view_rewards_dashboard_component_srb layout, a LinearLayout root whose eight required
 * children are exposed as final typed fields: the list, the title row and label, the see-more
 * button, two skeleton views and a shimmer container. inflate creates the tree and passes it to
 * bind, which is the only path to the private constructor. bind resolves the eight ids one after
 * another and throws a NullPointerException naming the first id not found, so a returned binding
 * always has every field set.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ViewRewardsDashboardComponentSrbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EkoListView rewardsDashboardComponentList;

  @NonNull
  public final LinearLayout rewardsDashboardComponentMainLayout;

  @NonNull
  public final CLMButton rewardsDashboardComponentSeeMore;

  /**
   * Typed only as View, so callers get just the generic View API on this skeleton without a cast.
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
   * Container type from the Facebook shimmer library; bind requires it exactly like every other
   * child.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ViewRewardsDashboardComponentSrbBinding(@NonNull LinearLayout rootView,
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
  public static ViewRewardsDashboardComponentSrbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardsDashboardComponentSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params, and
    // attaching happens through addView below, which throws if the flag is true and parent is
    // null.
    View root = inflater.inflate(R.layout.view_rewards_dashboard_component_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardsDashboardComponentSrbBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go in this order; if the list is present but the see-more button is missing, id is
      // left at rewardsDashboardComponentSeeMore and the views after it are never checked.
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

      // This id is snake case, unlike the others here, while the field keeps the camel-case name
      // shimmerLayout.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; binding a tree whose root is another type throws a
      // ClassCastException here.
      return new ViewRewardsDashboardComponentSrbBinding((LinearLayout) rootView,
          rewardsDashboardComponentList, rewardsDashboardComponentMainLayout,
          rewardsDashboardComponentSeeMore, rewardsDashboardComponentSeeMoreViewSkeleton,
          rewardsDashboardComponentTitle, rewardsDashboardComponentTitleRoot,
          rewardsDashboardComponentTitleViewSkeleton, shimmerLayout);
    }
    // id still holds the failed lookup, so getResourceName supplies its full package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

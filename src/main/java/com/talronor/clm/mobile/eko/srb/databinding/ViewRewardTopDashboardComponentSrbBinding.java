/*
 * Holds typed references to the two required child views of the
 * view_reward_top_dashboard_component_srb layout under its LinearLayout root. inflate builds the
 * view tree and hands it to bind. bind is the only caller of the private constructor; it looks the
 * views up in a fixed order and throws on the first id it cannot find, so an instance never holds
 * a partial set.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.util.component.EkoListView;

public final class ViewRewardTopDashboardComponentSrbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EkoListView rewardTopDashboardComponentList;

  @NonNull
  public final LinearLayout rewardTopDashboardComponentMainLayout;

  private ViewRewardTopDashboardComponentSrbBinding(@NonNull LinearLayout rootView,
      @NonNull EkoListView rewardTopDashboardComponentList,
      @NonNull LinearLayout rewardTopDashboardComponentMainLayout) {
    this.rootView = rootView;
    this.rewardTopDashboardComponentList = rewardTopDashboardComponentList;
    this.rewardTopDashboardComponentMainLayout = rewardTopDashboardComponentMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardTopDashboardComponentSrbBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardTopDashboardComponentSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // and attaching follows the caller's flag below; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.view_reward_top_dashboard_component_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardTopDashboardComponentSrbBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The list is looked up first, so when both views are missing only the list's id is
      // reported.
      id = R.id.rewardTopDashboardComponentList;
      EkoListView rewardTopDashboardComponentList = ViewBindings.findChildViewById(rootView, id);
      if (rewardTopDashboardComponentList == null) {
        break missingId;
      }

      id = R.id.rewardTopDashboardComponentMainLayout;
      LinearLayout rewardTopDashboardComponentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardTopDashboardComponentMainLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException instead of the
      // missing-view error.
      return new ViewRewardTopDashboardComponentSrbBinding((LinearLayout) rootView,
          rewardTopDashboardComponentList, rewardTopDashboardComponentMainLayout);
    }
    // id still holds the lookup that failed, and getResourceName gives its full package:id/entry
    // name, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

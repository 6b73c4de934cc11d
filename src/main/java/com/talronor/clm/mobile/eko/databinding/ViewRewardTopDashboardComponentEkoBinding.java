/*
 * Binds the top rewards dashboard component to typed fields. Its root is a LinearLayout that holds
 * an EkoListView and an inner LinearLayout. Both inflate overloads lead to bind, which resolves
 * the two children by id in order. If either is absent, bind throws and names the first missing
 * id.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.util.component.EkoListView;

public final class ViewRewardTopDashboardComponentEkoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EkoListView rewardTopDashboardComponentList;

  @NonNull
  public final LinearLayout rewardTopDashboardComponentMainLayout;

  private ViewRewardTopDashboardComponentEkoBinding(@NonNull LinearLayout rootView,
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
  public static ViewRewardTopDashboardComponentEkoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, no container is available to turn the layout's attributes into layout
    // params. The root is left unattached, so the caller must add getRoot to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardTopDashboardComponentEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so that inflate returns the layout's
    // own root for bind. The parent, if any, still supplies layout params, and the attachment
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.view_reward_top_dashboard_component_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardTopDashboardComponentEkoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rewardTopDashboardComponentList;
      EkoListView rewardTopDashboardComponentList = ViewBindings.findChildViewById(rootView, id);
      if (rewardTopDashboardComponentList == null) {
        break missingId;
      }

      id = R.id.rewardTopDashboardComponentMainLayout;
      LinearLayout rewardTopDashboardComponentMainLayout = ViewBindings.findChildViewById(rootView, id);
      // Both children must be present. A null here jumps past the return to the error path, with
      // id set to the main layout's id.
      if (rewardTopDashboardComponentMainLayout == null) {
        break missingId;
      }

      return new ViewRewardTopDashboardComponentEkoBinding((LinearLayout) rootView,
          rewardTopDashboardComponentList, rewardTopDashboardComponentMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

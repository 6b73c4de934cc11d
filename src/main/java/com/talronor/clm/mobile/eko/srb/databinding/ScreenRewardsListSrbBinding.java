/*
 * Gives typed access to the rewards-list screen layout, whose root must be an
 * EkoSrbRewardListScreen containing one EkoListView with the id rewardsList. inflate always
 * inflates detached, attaches only on request, then calls bind. bind looks up that single view and
 * either returns the binding or throws with the missing id's resource name.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.redemption.reward.EkoSrbRewardListScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;

public final class ScreenRewardsListSrbBinding implements ViewBinding {
  @NonNull
  private final EkoSrbRewardListScreen rootView;

  @NonNull
  public final EkoListView rewardsList;

  private ScreenRewardsListSrbBinding(@NonNull EkoSrbRewardListScreen rootView,
      @NonNull EkoListView rewardsList) {
    this.rootView = rootView;
    this.rewardsList = rewardsList;
  }

  @Override
  @NonNull
  public EkoSrbRewardListScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRewardsListSrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRewardsListSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. A true attachToParent needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.screen_rewards_list_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRewardsListSrbBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rewardsList;
      // The search covers only the root's descendants, so an id on the root itself would not be
      // found.
      EkoListView rewardsList = ViewBindings.findChildViewById(rootView, id);
      if (rewardsList == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException rather
      // than the missing-view error.
      return new ScreenRewardsListSrbBinding((EkoSrbRewardListScreen) rootView, rewardsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

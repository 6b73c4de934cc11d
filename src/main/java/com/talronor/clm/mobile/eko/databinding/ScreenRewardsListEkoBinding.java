/*
 * Binds the rewards list layout, whose root must be an EkoRewardListScreen and which needs one
 * child, rewardsList. inflate inflates the layout, adds it to a parent when asked, and passes the
 * root to bind. bind either returns a binding or throws a NullPointerException naming the missing
 * id.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardListScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;

public final class ScreenRewardsListEkoBinding implements ViewBinding {
    @NonNull
    private final EkoRewardListScreen rootView;

    @NonNull
    public final EkoListView rewardsList;

    private ScreenRewardsListEkoBinding(@NonNull EkoRewardListScreen rootView,
            @NonNull EkoListView rewardsList) {
        this.rootView = rootView;
        this.rewardsList = rewardsList;
    }

    @Override
    @NonNull
    public EkoRewardListScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenRewardsListEkoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenRewardsListEkoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null; the root is inflated unattached
        // and then added to parent by hand.
        View root = inflater.inflate(R.layout.screen_rewards_list_eko, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenRewardsListEkoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // There is only one lookup here, so a failure always reports the rewardsList id.
        missingId: {
            id = R.id.rewardsList;
            EkoListView rewardsList = ViewBindings.findChildViewById(rootView, id);
            if (rewardsList == null) {
                break missingId;
            }

            // A root of any other class throws ClassCastException at this cast.
            return new ScreenRewardsListEkoBinding((EkoRewardListScreen) rootView, rewardsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for the tiers screen. bind finds five views by id in a fixed order, stops at the
 * first one missing, and builds the binding with each view cast to its type. The header is wrapped
 * in its own TierListItemHeaderBinding. The screen reaches the app bar, toolbar, title, header
 * labels and list through these public fields.
 */
package com.talronor.clm.mobileapp.member.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.talronor.clm.mobileapp.core.presentation.CLMListView;
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.member.R;
import com.talronor.clm.mobileapp.member.presentation.tiers.TiersScreen;

/** Binds screen_tiers: the toolbar and large title in the app bar, the header and the list of tiers. */
public final class ScreenTiersBinding implements ViewBinding {
    /**
     * bind casts the root view to TiersScreen, so the layout's root must be that class.
     */
    @NonNull private final TiersScreen rootView;
    @NonNull public final AppBarLayout appbar;
    @NonNull public final CLMToolbar tiersToolbar;
    @NonNull public final CLMLabel tiersTitle;
    @NonNull public final TierListItemHeaderBinding tierListItemHeader;
    @NonNull public final CLMListView listTier;

    private ScreenTiersBinding(@NonNull TiersScreen rootView, @NonNull AppBarLayout appbar, @NonNull CLMToolbar tiersToolbar,
            @NonNull CLMLabel tiersTitle, @NonNull TierListItemHeaderBinding tierListItemHeader, @NonNull CLMListView listTier) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.tiersToolbar = tiersToolbar;
        this.tiersTitle = tiersTitle;
        this.tierListItemHeader = tierListItemHeader;
        this.listTier = listTier;
    }

    @Override
    @NonNull
    public TiersScreen getRoot() {
        return rootView;
    }

    /** Fails with the name of the first required view the layout lacks. */
    @NonNull
    public static ScreenTiersBinding bind(@NonNull View rootView) {
        // The order of these ids must match the indexes used below: views[0] is the app bar,
        // views[3] the header and views[4] the list. Adding or moving an id means changing those
        // casts as well.
        int[] ids = {R.id.appbar, R.id.tiersToolbar, R.id.tiersTitle, R.id.tierListItemHeader, R.id.listTier};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the id's full resource name rather than its number, so the
                // message says which view is missing.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // views[3] is bound again as a nested binding, which throws in turn if the header's title
        // or description is missing.
        return new ScreenTiersBinding((TiersScreen) rootView, (AppBarLayout) views[0], (CLMToolbar) views[1], (CLMLabel) views[2],
                TierListItemHeaderBinding.bind(views[3]), (CLMListView) views[4]);
    }
}

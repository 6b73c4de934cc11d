/*
 * Connects screen_dashboard to typed fields. inflate builds the tree, and bind resolves the
 * coordinator layout, the list, the shadow view and the login panel below the root, then wraps
 * them with the root cast to DashboardScreen. Unlike the required lookups, a missing shadow view
 * never stops binding.
 */
package com.talronor.clm.mobileapp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobileapp.core.R;
import com.talronor.clm.mobileapp.core.presentation.CLMListView;
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardScreen;

/**
 * Holds the views of screen_dashboard. The root is the DashboardScreen itself. viewLoginBottomPanel
 * is
 * the root of the included view_login_bottom_panel; shadowBg is optional.
 */
public final class ScreenDashboardBinding implements ViewBinding {
    @NonNull
    private final DashboardScreen rootView;

    @NonNull
    public final CoordinatorLayout dashboardMainLayout;

    @NonNull
    public final CLMListView dashboardList;

    /**
     * Check for null before use: bind stores whatever the lookup returned, including null.
     */
    @Nullable
    public final View shadowBg;

    /**
     * Typed only as LinearLayout, the included panel's root; the panel's own children are not
     * bound here.
     */
    @NonNull
    public final LinearLayout viewLoginBottomPanel;

    private ScreenDashboardBinding(@NonNull DashboardScreen rootView,
        @NonNull CoordinatorLayout dashboardMainLayout, @NonNull CLMListView dashboardList,
        @Nullable View shadowBg, @NonNull LinearLayout viewLoginBottomPanel) {
        this.rootView = rootView;
        this.dashboardMainLayout = dashboardMainLayout;
        this.dashboardList = dashboardList;
        this.shadowBg = shadowBg;
        this.viewLoginBottomPanel = viewLoginBottomPanel;
    }

    @Override
    @NonNull
    public DashboardScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the DashboardScreen root as the return value; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.screen_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required views are checked in field order and the first missing one is reported;
     * the optional ones are null when the layout lacks them.
     */
    @NonNull
    public static ScreenDashboardBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.dashboardMainLayout;
            CoordinatorLayout dashboardMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (dashboardMainLayout == null) {
                break missingId;
            }

            id = R.id.dashboardList;
            CLMListView dashboardList = ViewBindings.findChildViewById(rootView, id);
            if (dashboardList == null) {
                break missingId;
            }

            // No null check and no write to id: a missing shadowBg leaves the field null and never
            // reaches the exception below.
            View shadowBg = ViewBindings.findChildViewById(rootView, R.id.shadowBg);

            id = R.id.viewLoginBottomPanel;
            LinearLayout viewLoginBottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (viewLoginBottomPanel == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a DashboardScreen; any other root
            // throws ClassCastException.
            return new ScreenDashboardBinding((DashboardScreen) rootView, dashboardMainLayout,
                    dashboardList, shadowBg, viewLoginBottomPanel);
        }
        // id holds the last required ID tried. For example, when only the panel is missing, it is
        // R.id.viewLoginBottomPanel, giving a message ending in id/viewLoginBottomPanel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

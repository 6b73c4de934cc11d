/*
 * Connects screen_filter to typed fields. inflate builds the view tree from the layout, and bind
 * finds the toolbar, the scroll view, the list and the show button below the root. It returns a
 * binding with the root cast to FilterScreen, or throws for the first view not found.
 */
package com.talronor.clm.mobileapp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobileapp.core.R;
import com.talronor.clm.mobileapp.core.presentation.CLMListView;
import com.talronor.clm.mobileapp.core.presentation.filter.FilterScreen;
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;

/**
 * Holds the views of screen_filter. The root is the FilterScreen itself; every other field is a
 * required descendant.
 */
public final class ScreenFilterBinding implements ViewBinding {
    @NonNull
    private final FilterScreen rootView;

    @NonNull
    public final CLMToolbar toolbar;

    @NonNull
    public final NestedScrollView filtersScrollView;

    @NonNull
    public final CLMListView list;

    @NonNull
    public final CLMButton show;

    private ScreenFilterBinding(@NonNull FilterScreen rootView, @NonNull CLMToolbar toolbar,
        @NonNull NestedScrollView filtersScrollView, @NonNull CLMListView list,
        @NonNull CLMButton show) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.filtersScrollView = filtersScrollView;
        this.list = list;
        this.show = show;
    }

    @Override
    @NonNull
    public FilterScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the FilterScreen root as the return value, and parent only lends its layout
        // params; a true attachToParent needs parent to be non-null.
        View root = inflater.inflate(R.layout.screen_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required views are checked in field order and the first missing one is reported.
     */
    @NonNull
    public static ScreenFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.toolbar;
            // Only descendants of the root are searched, so each ID must sit on a view inside the
            // FilterScreen.
            CLMToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.filtersScrollView;
            NestedScrollView filtersScrollView = ViewBindings.findChildViewById(rootView, id);
            if (filtersScrollView == null) {
                break missingId;
            }

            id = R.id.list;
            // Example: if toolbar and filtersScrollView are found but list is not, id is R.id.list
            // when the block is left, and show is never looked up.
            CLMListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.show;
            CLMButton show = ViewBindings.findChildViewById(rootView, id);
            if (show == null) {
                break missingId;
            }

            // Throws ClassCastException here if the layout's top view is not a FilterScreen.
            return new ScreenFilterBinding((FilterScreen) rootView, toolbar, filtersScrollView,
                    list, show);
        }
        // Reached only through a break. The NullPointerException text ends in id/ plus the missing
        // view's name, such as id/show.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

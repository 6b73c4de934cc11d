/*
 * Connects screen_search_result to typed fields. inflate builds the tree and passes its root to
 * bind, which resolves the toolbar, the title, the result list, the bottom button container and
 * its button below that root. Either all five are found and wrapped with the root cast to
 * SearchResultScreen, or the first one missing is named in a NullPointerException.
 */
package com.talronor.clm.mobileapp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobileapp.core.R;
import com.talronor.clm.mobileapp.core.presentation.CLMListView;
import com.talronor.clm.mobileapp.core.presentation.search.SearchResultScreen;
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Holds the views of screen_search_result. The root is the SearchResultScreen itself; every other
 * field is a required descendant.
 */
public final class ScreenSearchResultBinding implements ViewBinding {
    @NonNull
    private final SearchResultScreen rootView;

    @NonNull
    public final CLMToolbar searchResultToolbar;

    @NonNull
    public final CLMLabel searchResultTitle;

    @NonNull
    public final CLMListView searchResultList;

    /**
     * Held apart from bottomButton; bind only requires both to exist somewhere below the root and
     * does not check that one contains the other.
     */
    @NonNull
    public final FrameLayout bottomButtonLayout;

    @NonNull
    public final CLMButton bottomButton;

    private ScreenSearchResultBinding(@NonNull SearchResultScreen rootView,
        @NonNull CLMToolbar searchResultToolbar, @NonNull CLMLabel searchResultTitle,
        @NonNull CLMListView searchResultList, @NonNull FrameLayout bottomButtonLayout,
        @NonNull CLMButton bottomButton) {
        this.rootView = rootView;
        this.searchResultToolbar = searchResultToolbar;
        this.searchResultTitle = searchResultTitle;
        this.searchResultList = searchResultList;
        this.bottomButtonLayout = bottomButtonLayout;
        this.bottomButton = bottomButton;
    }

    @Override
    @NonNull
    public SearchResultScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the SearchResultScreen root rather than parent;
        // with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.screen_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required views are checked in field order and the first missing one is reported.
     */
    @NonNull
    public static ScreenSearchResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.searchResultToolbar;
            // findChildViewById walks the root's children and their subtrees, not the root itself,
            // and returns the first match in child order.
            CLMToolbar searchResultToolbar = ViewBindings.findChildViewById(rootView, id);
            if (searchResultToolbar == null) {
                break missingId;
            }

            id = R.id.searchResultTitle;
            CLMLabel searchResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchResultTitle == null) {
                break missingId;
            }

            id = R.id.searchResultList;
            CLMListView searchResultList = ViewBindings.findChildViewById(rootView, id);
            if (searchResultList == null) {
                break missingId;
            }

            // Example: if the three views above exist but bottomButtonLayout does not, the block
            // is left here with that ID, and bottomButton is not searched.
            id = R.id.bottomButtonLayout;
            FrameLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonLayout == null) {
                break missingId;
            }

            id = R.id.bottomButton;
            CLMButton bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout's top view is not a
            // SearchResultScreen.
            return new ScreenSearchResultBinding((SearchResultScreen) rootView, searchResultToolbar,
                    searchResultTitle, searchResultList, bottomButtonLayout, bottomButton);
        }
        // Reached only through a break. getResourceName renders id as package:id/name, for example
        // giving a message ending in id/bottomButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

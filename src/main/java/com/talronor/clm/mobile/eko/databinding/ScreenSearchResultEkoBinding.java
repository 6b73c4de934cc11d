/*
 * Binds the search result layout: a CLMButton, a FrameLayout, an EkoListView of results and an
 * EkoToolbar, under an EkoSearchResultScreen root. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up the four children in field order and passes them to the
 * private constructor. If one is missing, it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.search.EkoSearchResultScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;

public final class ScreenSearchResultEkoBinding implements ViewBinding {
    @NonNull
    private final EkoSearchResultScreen rootView;

    @NonNull
    public final CLMButton bottomButton;

    @NonNull
    public final FrameLayout bottomButtonLayout;

    @NonNull
    public final EkoListView searchResultList;

    @NonNull
    public final EkoToolbar searchResultToolbar;

    private ScreenSearchResultEkoBinding(@NonNull EkoSearchResultScreen rootView,
            @NonNull CLMButton bottomButton, @NonNull FrameLayout bottomButtonLayout,
            @NonNull EkoListView searchResultList, @NonNull EkoToolbar searchResultToolbar) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.bottomButtonLayout = bottomButtonLayout;
        this.searchResultList = searchResultList;
        this.searchResultToolbar = searchResultToolbar;
    }

    @Override
    @NonNull
    public EkoSearchResultScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenSearchResultEkoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the view is returned detached and without layout params from any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenSearchResultEkoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned rather than the parent; when
        // attachToParent is true, the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.screen_search_result_eko, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenSearchResultEkoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // failed; a missing searchResultList is reported even if searchResultToolbar is also
        // absent.
        missingId: {
            id = R.id.bottomButton;
            CLMButton bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.bottomButtonLayout;
            FrameLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonLayout == null) {
                break missingId;
            }

            id = R.id.searchResultList;
            EkoListView searchResultList = ViewBindings.findChildViewById(rootView, id);
            if (searchResultList == null) {
                break missingId;
            }

            id = R.id.searchResultToolbar;
            EkoToolbar searchResultToolbar = ViewBindings.findChildViewById(rootView, id);
            if (searchResultToolbar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not an EkoSearchResultScreen.
            return new ScreenSearchResultEkoBinding((EkoSearchResultScreen) rootView, bottomButton,
                    bottomButtonLayout, searchResultList, searchResultToolbar);
        }
        // getResourceName turns the int id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

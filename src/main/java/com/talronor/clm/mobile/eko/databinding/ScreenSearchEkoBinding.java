/*
 * Binds the search layout: an EkoEditText for input, an EkoListView of items and an EkoToolbar,
 * under a root that must be an EkoSearchScreen. inflate produces the root view and hands it to
 * bind. bind checks the three children in order and either builds the binding or throws a
 * NullPointerException with the resource name of the first missing view.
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
import com.talronor.clm.mobile.eko.search.EkoSearchScreen;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;

public final class ScreenSearchEkoBinding implements ViewBinding {
    @NonNull
    private final EkoSearchScreen rootView;

    @NonNull
    public final EkoEditText searchInputText;

    @NonNull
    public final EkoListView searchItemsList;

    @NonNull
    public final EkoToolbar searchToolbar;

    private ScreenSearchEkoBinding(@NonNull EkoSearchScreen rootView,
            @NonNull EkoEditText searchInputText, @NonNull EkoListView searchItemsList,
            @NonNull EkoToolbar searchToolbar) {
        this.rootView = rootView;
        this.searchInputText = searchInputText;
        this.searchItemsList = searchItemsList;
        this.searchToolbar = searchToolbar;
    }

    /**
     * Returns the root typed as EkoSearchScreen; it is the same object that bind received.
     */
    @Override
    @NonNull
    public EkoSearchScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenSearchEkoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenSearchEkoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout params here; adding the root to it happens next, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.screen_search_eko, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenSearchEkoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The block is left by break only when a lookup returns null, so the code after it always
        // finds id set to the view that was missing.
        missingId: {
            id = R.id.searchInputText;
            EkoEditText searchInputText = ViewBindings.findChildViewById(rootView, id);
            if (searchInputText == null) {
                break missingId;
            }

            id = R.id.searchItemsList;
            EkoListView searchItemsList = ViewBindings.findChildViewById(rootView, id);
            if (searchItemsList == null) {
                break missingId;
            }

            id = R.id.searchToolbar;
            EkoToolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (searchToolbar == null) {
                break missingId;
            }

            // The cast runs after all three lookups, so a root of the wrong class surfaces as a
            // ClassCastException only when every child was found.
            return new ScreenSearchEkoBinding((EkoSearchScreen) rootView, searchInputText,
                    searchItemsList, searchToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps an inflated filter screen layout so callers get its root and five child views as typed
 * fields instead of repeated ID lookups. Both inflate overloads end in bind, which can also be
 * called directly on a view inflated elsewhere. bind looks up each required child by ID and builds
 * the binding only once all five are found; otherwise it throws, naming the first absent ID. The
 * fields are final, so a binding always refers to the views it was built with.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.filter.EkoFilterScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;

public final class ScreenFilterEkoBinding implements ViewBinding {
    @NonNull
    private final EkoFilterScreen rootView;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final NestedScrollView filtersScrollView;

    @NonNull
    public final EkoListView list;

    @NonNull
    public final CLMButton show;

    @NonNull
    public final EkoToolbar toolbar;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ScreenFilterEkoBinding(@NonNull EkoFilterScreen rootView,
        @NonNull ConstraintLayout buttonLayout, @NonNull NestedScrollView filtersScrollView,
        @NonNull EkoListView list, @NonNull CLMButton show, @NonNull EkoToolbar toolbar) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.filtersScrollView = filtersScrollView;
        this.list = list;
        this.show = show;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public EkoFilterScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenFilterEkoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false even when attaching, then added by hand,
     * while parent still supplies layout parameters; when attachToParent is true, parent must not
     * be null or addView throws.
     */
    @NonNull
    public static ScreenFilterEkoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_filter_eko, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenFilterEkoBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // id is declared outside the labelled block so its last value is still readable after a
        // break; lookups run in the order below, so if both list and toolbar are absent the
        // message names list.
        missingId: {
            id = R.id.buttonLayout;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.filtersScrollView;
            NestedScrollView filtersScrollView = ViewBindings.findChildViewById(rootView, id);
            if (filtersScrollView == null) {
                break missingId;
            }

            id = R.id.list;
            EkoListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.show;
            CLMButton show = ViewBindings.findChildViewById(rootView, id);
            if (show == null) {
                break missingId;
            }

            id = R.id.toolbar;
            EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not an EkoFilterScreen, and
            // that only happens after all five children were found.
            return new ScreenFilterEkoBinding((EkoFilterScreen) rootView, buttonLayout,
                    filtersScrollView, list, show, toolbar);
        }
        // Turns the numeric ID into its resource name so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

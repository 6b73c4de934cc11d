/*
 * Binds the more-menu layout, whose root is an EkoMenuMoreScreen, to five children found by ID:
 * the app bar, collapsing toolbar, member header, list and version label. The root itself is
 * stored twice, as rootView for getRoot and as the public menuMoreScreen field, so both refer to
 * one object. Control runs through inflate, then bind, then the private constructor, and bind
 * throws with the resource name of the first child it cannot find.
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
import com.talronor.clm.mobile.eko.more.EkoMenuMoreScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * None of the public fields is null on a returned binding, because the constructor is reached only
 * after every lookup has passed.
 */
public final class ScreenMenuMoreEkoBinding implements ViewBinding {
    @NonNull
    private final EkoMenuMoreScreen rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final LinearLayout headerMember;

    @NonNull
    public final EkoListView list;

    /**
     * This field is not a looked-up child: bind sets it by casting rootView, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final EkoMenuMoreScreen menuMoreScreen;

    @NonNull
    public final CLMLabel versionApp;

    /**
     * Private, so bind is the only way to build an instance; it takes both the root and
     * menuMoreScreen, which bind passes as the same object.
     */
    private ScreenMenuMoreEkoBinding(@NonNull EkoMenuMoreScreen rootView,
        @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
        @NonNull LinearLayout headerMember, @NonNull EkoListView list,
        @NonNull EkoMenuMoreScreen menuMoreScreen, @NonNull CLMLabel versionApp) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.headerMember = headerMember;
        this.list = list;
        this.menuMoreScreen = menuMoreScreen;
        this.versionApp = versionApp;
    }

    @Override
    @NonNull
    public EkoMenuMoreScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenMenuMoreEkoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the inflater returns the layout root; a true attachToParent then
     * needs a non-null parent for addView.
     */
    @NonNull
    public static ScreenMenuMoreEkoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_menu_more_eko, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the last ID tried, so a break reaches the throw below with the name of the
     * absent view.
     */
    @NonNull
    public static ScreenMenuMoreEkoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // The ID's resource name is collapsing_toolbar, but the field is collapsingToolbar.
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.headerMember;
            LinearLayout headerMember = ViewBindings.findChildViewById(rootView, id);
            if (headerMember == null) {
                break missingId;
            }

            id = R.id.list;
            // EkoListView comes from this module's own component package, unlike the list type
            // used in the household bindings.
            EkoListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Unlike the other bindings, this cast runs before the last lookup, so a root of the
            // wrong type throws ClassCastException even if versionApp is also missing.
            EkoMenuMoreScreen menuMoreScreen = (EkoMenuMoreScreen) rootView;

            id = R.id.versionApp;
            CLMLabel versionApp = ViewBindings.findChildViewById(rootView, id);
            if (versionApp == null) {
                break missingId;
            }

            return new ScreenMenuMoreEkoBinding((EkoMenuMoreScreen) rootView, appbar,
                    collapsingToolbar, headerMember, list, menuMoreScreen, versionApp);
        }
        // getResourceName turns the numeric ID into its name for the message, and throws
        // Resources.NotFoundException for an ID it cannot resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the wishlist screen, whose layout has one required child, an EkoListView with id list.
 * inflate creates R.layout.screen_wishlist_srb, optionally adds it to a parent, and passes the top
 * view to bind, which finds the list, fails with a NullPointerException naming the id if it is
 * absent, and otherwise casts the root to EkoSrbWishlistScreen.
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
import com.talronor.clm.mobile.eko.srb.redemption.wishlist.EkoSrbWishlistScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;

public final class ScreenWishlistSrbBinding implements ViewBinding {
    @NonNull
    private final EkoSrbWishlistScreen rootView;

    @NonNull
    public final EkoListView list;

    private ScreenWishlistSrbBinding(@NonNull EkoSrbWishlistScreen rootView,
            @NonNull EkoListView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public EkoSrbWishlistScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenWishlistSrbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenWishlistSrbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new top view; attaching happens by hand,
        // and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.screen_wishlist_srb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenWishlistSrbBinding bind(@NonNull View rootView) {
        String missingId;
        int id;

        id = R.id.list;
        EkoListView list = ViewBindings.findChildViewById(rootView, id);
        // With a single lookup there is nothing to fall through to, so the failure is thrown in
        // place without a labeled block.
        if (list == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens after the list is found, so a root of the wrong type is reported
        // as ClassCastException only when list exists.
        return new ScreenWishlistSrbBinding((EkoSrbWishlistScreen) rootView, list);
    }
}

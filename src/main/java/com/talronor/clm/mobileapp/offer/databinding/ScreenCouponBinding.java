/*
 * Wraps the screen_coupon layout, whose root is a CouponScreen, by looking up six views below it:
 * the app bar, the coupons list, the title, the filter-search view, the guest panel and the
 * toolbar. inflate creates the layout and hands it to bind. bind looks up each view by id in a
 * fixed order and builds the binding only when all six are found. Otherwise it throws, naming the
 * first missing id. Callers then reach the views through the public fields with no further
 * lookups.
 */
package com.talronor.clm.mobileapp.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMFilterSearchView;
import com.talronor.clm.mobileapp.core.util.components.CLMGuestPanel;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.offer.R;
import com.talronor.clm.mobileapp.offer.presentation.coupon.CouponScreen;

/** Binds screen_coupon: the toolbar, the collapsing title with the filter and search, the coupons list and the guest panel. */
public final class ScreenCouponBinding implements ViewBinding {
    /**
     * getRoot returns this field typed as CouponScreen, so callers get the screen type without a
     * cast.
     */
    @NonNull private final CouponScreen rootView;
    @NonNull public final AppBarLayout appbar;
    @NonNull public final EkoListView couponsList;
    @NonNull public final CLMLabel couponsTitle;
    @NonNull public final CLMFilterSearchView filterSearch;
    @NonNull public final CLMGuestPanel guestPanel;
    @NonNull public final EkoToolbar toolbar;

    private ScreenCouponBinding(@NonNull CouponScreen rootView, @NonNull AppBarLayout appbar, @NonNull EkoListView couponsList,
            @NonNull CLMLabel couponsTitle, @NonNull CLMFilterSearchView filterSearch, @NonNull CLMGuestPanel guestPanel,
            @NonNull EkoToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.couponsList = couponsList;
        this.couponsTitle = couponsTitle;
        this.filterSearch = filterSearch;
        this.guestPanel = guestPanel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CouponScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached but with parent, so the root takes parent's layout
        // parameters. It is added by hand only when attachToParent is set, and that case needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.screen_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenCouponBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a failed lookup it names the
        // missing view.
        int id;
        // Each failed lookup breaks out of this labelled block straight to the throw below. For
        // example, if couponsTitle is absent, id is still R.id.couponsTitle when the block is
        // left, and the message carries that resource's name.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) break missingId;
            id = R.id.couponsList;
            EkoListView couponsList = ViewBindings.findChildViewById(rootView, id);
            if (couponsList == null) break missingId;
            id = R.id.couponsTitle;
            CLMLabel couponsTitle = ViewBindings.findChildViewById(rootView, id);
            if (couponsTitle == null) break missingId;
            id = R.id.filterSearch;
            CLMFilterSearchView filterSearch = ViewBindings.findChildViewById(rootView, id);
            if (filterSearch == null) break missingId;
            id = R.id.guestPanel;
            CLMGuestPanel guestPanel = ViewBindings.findChildViewById(rootView, id);
            if (guestPanel == null) break missingId;
            id = R.id.toolbar;
            EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            // This line is reached only when all six lookups succeeded. A root that is not a
            // CouponScreen fails the cast with ClassCastException.
            return new ScreenCouponBinding((CouponScreen) rootView, appbar, couponsList, couponsTitle, filterSearch, guestPanel, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the coupon_list_item layout, whose root card is also the only bound view, so getRoot and
 * couponItem return the same CLMCardView. inflate creates the view and passes it to bind, which
 * wraps a view that already exists.
 */
package com.talronor.clm.mobileapp.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talronor.clm.mobileapp.core.util.components.CLMCardView;
import com.talronor.clm.mobileapp.offer.R;

/** Binds coupon_list_item: one coupon's card, which is the row itself. */
public final class CouponListItemBinding implements ViewBinding {
    @NonNull private final CLMCardView rootView;
    @NonNull public final CLMCardView couponItem;

    private CouponListItemBinding(@NonNull CLMCardView rootView, @NonNull CLMCardView couponItem) {
        this.rootView = rootView;
        this.couponItem = couponItem;
    }

    @Override
    @NonNull
    public CLMCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached but with parent, so it gets parent's layout parameters,
        // and it is added by hand only when attachToParent is set; that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.coupon_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponListItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both fields get the one root view, and a root that is not a CLMCardView fails the cast
        // with ClassCastException.
        return new CouponListItemBinding((CLMCardView) rootView, (CLMCardView) rootView);
    }
}

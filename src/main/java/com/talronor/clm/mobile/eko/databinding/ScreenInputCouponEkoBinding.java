/*
 * Gives typed access to the coupon input screen: its root, toolbar, title and description labels,
 * an edit text, a join button and two constraint layouts. Each inflate overload inflates the
 * layout and passes the result to bind, which can also take a view inflated elsewhere. bind finds
 * each required child by ID, fails on the first one missing, and builds the binding only when all
 * are present. The root appears twice, as rootView behind getRoot and as the public
 * screenInputCoupon field, both the same object.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.lottery.coupon.EkoInputCouponScreen;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ScreenInputCouponEkoBinding implements ViewBinding {
    @NonNull
    private final EkoInputCouponScreen rootView;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final CLMLabel inputCouponDescription;

    @NonNull
    public final EkoEditText inputCouponEditText;

    @NonNull
    public final CLMButton inputCouponJoinButton;

    @NonNull
    public final ConstraintLayout inputCouponRoot;

    @NonNull
    public final CLMLabel inputCouponTitle;

    /**
     * Same object as the root view; bind takes it by casting rather than searching, so no separate
     * ID lookup can fail for it.
     */
    @NonNull
    public final EkoInputCouponScreen screenInputCoupon;

    @NonNull
    public final EkoToolbar toolbar;

    /**
     * Reached only through bind, after every child argument has been found non-null.
     */
    private ScreenInputCouponEkoBinding(@NonNull EkoInputCouponScreen rootView,
        @NonNull ConstraintLayout buttonLayout, @NonNull CLMLabel inputCouponDescription,
        @NonNull EkoEditText inputCouponEditText, @NonNull CLMButton inputCouponJoinButton,
        @NonNull ConstraintLayout inputCouponRoot, @NonNull CLMLabel inputCouponTitle,
        @NonNull EkoInputCouponScreen screenInputCoupon, @NonNull EkoToolbar toolbar) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.inputCouponDescription = inputCouponDescription;
        this.inputCouponEditText = inputCouponEditText;
        this.inputCouponJoinButton = inputCouponJoinButton;
        this.inputCouponRoot = inputCouponRoot;
        this.inputCouponTitle = inputCouponTitle;
        this.screenInputCoupon = screenInputCoupon;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public EkoInputCouponScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenInputCouponEkoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenInputCouponEkoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds to parent manually, so the root is added at
        // most once; parent must be non-null when attachToParent is true or addView throws.
        View root = inflater.inflate(R.layout.screen_input_coupon_eko, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenInputCouponEkoBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // id lives outside the block so the break can carry the ID that failed; with
        // inputCouponTitle and toolbar both absent, the title is checked first and is the one
        // reported.
        missingId: {
            id = R.id.buttonLayout;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.inputCouponDescription;
            CLMLabel inputCouponDescription = ViewBindings.findChildViewById(rootView, id);
            if (inputCouponDescription == null) {
                break missingId;
            }

            id = R.id.inputCouponEditText;
            EkoEditText inputCouponEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputCouponEditText == null) {
                break missingId;
            }

            id = R.id.inputCouponJoinButton;
            CLMButton inputCouponJoinButton = ViewBindings.findChildViewById(rootView, id);
            if (inputCouponJoinButton == null) {
                break missingId;
            }

            id = R.id.inputCouponRoot;
            ConstraintLayout inputCouponRoot = ViewBindings.findChildViewById(rootView, id);
            if (inputCouponRoot == null) {
                break missingId;
            }

            id = R.id.inputCouponTitle;
            CLMLabel inputCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (inputCouponTitle == null) {
                break missingId;
            }

            // If the root is not an EkoInputCouponScreen this cast throws ClassCastException here,
            // once the six earlier children are found but before toolbar is looked up, so a
            // missing toolbar on a wrong root type surfaces as a cast failure.
            EkoInputCouponScreen screenInputCoupon = (EkoInputCouponScreen) rootView;

            id = R.id.toolbar;
            EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ScreenInputCouponEkoBinding((EkoInputCouponScreen) rootView, buttonLayout,
                    inputCouponDescription, inputCouponEditText, inputCouponJoinButton,
                    inputCouponRoot, inputCouponTitle, screenInputCoupon, toolbar);
        }
        // Converts the numeric ID into its resource name so the NullPointerException message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

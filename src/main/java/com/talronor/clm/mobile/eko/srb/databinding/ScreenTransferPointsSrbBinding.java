/*
 * Gives typed access to the points transfer screen's views: the balance labels, the toolbar, the
 * pager, the next button and two progress indicators. inflate builds
 * R.layout.screen_transfer_points_srb without attaching it, optionally adds it to a parent, and
 * passes the top view to bind. bind looks up each child by id in a fixed order and, on the first
 * miss, throws a NullPointerException naming that id. Only when all eleven children are found does
 * it cast the root to EkoSrbTransferPointsScreen and build the binding.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.points.transfer.EkoSrbTransferPointsScreen;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.presentation.CLMViewPager;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar;

/**
 * Final, with one private constructor, so bind is the only way to obtain an instance.
 */
public final class ScreenTransferPointsSrbBinding implements ViewBinding {
    @NonNull
    private final EkoSrbTransferPointsScreen rootView;

    @NonNull
    public final CLMLabel balanceLabel;

    @NonNull
    public final CLMLabel balanceType;

    @NonNull
    public final CLMLabel balanceValue;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final CLMButton nextButton;

    /**
     * A CLMProgressBar, separate from the platform ProgressBar in transferPointsRoundProgressBar;
     * bind requires both and looks them up independently.
     */
    @NonNull
    public final CLMProgressBar progress;

    /**
     * A child layout found by id, not the screen view that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CLMLabel subTitle;

    @NonNull
    public final EkoToolbar toolbar;

    @NonNull
    public final ProgressBar transferPointsRoundProgressBar;

    @NonNull
    public final CLMViewPager viewPager;

    private ScreenTransferPointsSrbBinding(@NonNull EkoSrbTransferPointsScreen rootView,
            @NonNull CLMLabel balanceLabel, @NonNull CLMLabel balanceType, @NonNull CLMLabel balanceValue,
            @NonNull ConstraintLayout buttonLayout, @NonNull CLMButton nextButton,
            @NonNull CLMProgressBar progress, @NonNull ConstraintLayout rootLayout,
            @NonNull CLMLabel subTitle, @NonNull EkoToolbar toolbar,
            @NonNull ProgressBar transferPointsRoundProgressBar, @NonNull CLMViewPager viewPager) {
        this.rootView = rootView;
        this.balanceLabel = balanceLabel;
        this.balanceType = balanceType;
        this.balanceValue = balanceValue;
        this.buttonLayout = buttonLayout;
        this.nextButton = nextButton;
        this.progress = progress;
        this.rootLayout = rootLayout;
        this.subTitle = subTitle;
        this.toolbar = toolbar;
        this.transferPointsRoundProgressBar = transferPointsRoundProgressBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public EkoSrbTransferPointsScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenTransferPointsSrbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenTransferPointsSrbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new top view itself, which is what bind
        // needs; parent only lends its layout params.
        View root = inflater.inflate(R.layout.screen_transfer_points_srb, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenTransferPointsSrbBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each break skips the return below and leaves id at the lookup that failed. Because
        // checks follow this order, a layout missing both balanceLabel and viewPager reports
        // balanceLabel.
        missingId: {
            id = R.id.balanceLabel;
            CLMLabel balanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (balanceLabel == null) {
                break missingId;
            }

            id = R.id.balanceType;
            CLMLabel balanceType = ViewBindings.findChildViewById(rootView, id);
            if (balanceType == null) {
                break missingId;
            }

            id = R.id.balanceValue;
            CLMLabel balanceValue = ViewBindings.findChildViewById(rootView, id);
            if (balanceValue == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.nextButton;
            CLMButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.progress;
            CLMProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.subTitle;
            CLMLabel subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.transferPointsRoundProgressBar;
            ProgressBar transferPointsRoundProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (transferPointsRoundProgressBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            CLMViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after every lookup passes, so a top view of the wrong type
            // surfaces as ClassCastException only for layouts that contain all eleven children.
            return new ScreenTransferPointsSrbBinding((EkoSrbTransferPointsScreen) rootView, balanceLabel,
                    balanceType, balanceValue, buttonLayout, nextButton, progress, rootLayout, subTitle,
                    toolbar, transferPointsRoundProgressBar, viewPager);
        }
        // Converts the failed id into its resource name, so the message reads like
        // package:id/nextButton rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the reward details layout, so callers need no id lookups
 * of their own. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds each required child by id in a fixed order and hands them all to the private constructor,
 * or it throws an exception naming the first id it could not find. The root must be an
 * EkoRewardDetailsScreen. The detailsSkeleton child is wrapped in its own
 * SkeletonDetailsEkoBinding instead of being kept as a plain view. Every field is final, so an
 * instance keeps the references found when it was built.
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
import com.talronor.clm.mobile.eko.redemption.reward.presentation.detail.EkoRewardDetailsScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.presentation.CLMListView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Instances come only from bind, since the constructor is private, and bind returns only after
 * every lookup succeeded, so each field holds a found view.
 */
public final class ScreenRewardDetailsEkoBinding implements ViewBinding {
    /**
     * Same object as rewardDetailsScreen; getRoot returns it typed as the screen class rather than
     * as a plain View.
     */
    @NonNull
    private final EkoRewardDetailsScreen rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final CLMButton buyButton;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CLMLabel dateLabel;

    @NonNull
    public final ConstraintLayout dateLayout;

    @NonNull
    public final CLMLabel dateTime;

    @NonNull
    public final CLMTintableImageView detailsBackButton;

    @NonNull
    public final CLMListView detailsImageList;

    @NonNull
    public final CLMTintableImageView detailsRightActionImage;

    /**
     * Not the raw view: bind wraps the view found under the detailsSkeleton id in its own binding,
     * so its children are reached through this object.
     */
    @NonNull
    public final SkeletonDetailsEkoBinding detailsSkeleton;

    @NonNull
    public final ConstraintLayout header;

    /**
     * Kept as a plain View, so the layout may use any widget class for this id.
     */
    @NonNull
    public final View headerSkeleton;

    @NonNull
    public final CircleIndicator2 indicator;

    @NonNull
    public final EkoListView relatedRewardsList;

    @NonNull
    public final ConstraintLayout relatedRewardsRoot;

    @NonNull
    public final CLMLabel relatedRewardsTitle;

    @NonNull
    public final CLMLabel rewardCategory;

    @NonNull
    public final CLMLabel rewardDetails;

    @NonNull
    public final NestedScrollView rewardDetailsMainLayout;

    /**
     * Not looked up by id; bind fills it with the root view cast to EkoRewardDetailsScreen, so it
     * is the same instance that getRoot returns.
     */
    @NonNull
    public final EkoRewardDetailsScreen rewardDetailsScreen;

    @NonNull
    public final CLMLabel rewardName;

    @NonNull
    public final EkoListView rewardPricePlan;

    @NonNull
    public final ConstraintLayout rewardRoot;

    /**
     * Found under the id skeleton_layout, whose spelling differs from this field name, so
     * searching the layout for skeletonLayout will not find it.
     */
    @NonNull
    public final ShimmerFrameLayout skeletonLayout;

    @NonNull
    public final EkoToolbar toolbar;

    /**
     * Only stores its arguments and checks nothing, because bind has already tested each lookup
     * for null; the call in bind must pass the arguments in this exact order.
     */
    private ScreenRewardDetailsEkoBinding(@NonNull EkoRewardDetailsScreen rootView,
            @NonNull AppBarLayout appbar, @NonNull ConstraintLayout buttonLayout,
            @NonNull CLMButton buyButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CLMLabel dateLabel, @NonNull ConstraintLayout dateLayout,
            @NonNull CLMLabel dateTime, @NonNull CLMTintableImageView detailsBackButton,
            @NonNull CLMListView detailsImageList,
            @NonNull CLMTintableImageView detailsRightActionImage,
            @NonNull SkeletonDetailsEkoBinding detailsSkeleton, @NonNull ConstraintLayout header,
            @NonNull View headerSkeleton, @NonNull CircleIndicator2 indicator,
            @NonNull EkoListView relatedRewardsList, @NonNull ConstraintLayout relatedRewardsRoot,
            @NonNull CLMLabel relatedRewardsTitle, @NonNull CLMLabel rewardCategory,
            @NonNull CLMLabel rewardDetails, @NonNull NestedScrollView rewardDetailsMainLayout,
            @NonNull EkoRewardDetailsScreen rewardDetailsScreen, @NonNull CLMLabel rewardName,
            @NonNull EkoListView rewardPricePlan, @NonNull ConstraintLayout rewardRoot,
            @NonNull ShimmerFrameLayout skeletonLayout, @NonNull EkoToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.buttonLayout = buttonLayout;
        this.buyButton = buyButton;
        this.collapsingToolbar = collapsingToolbar;
        this.dateLabel = dateLabel;
        this.dateLayout = dateLayout;
        this.dateTime = dateTime;
        this.detailsBackButton = detailsBackButton;
        this.detailsImageList = detailsImageList;
        this.detailsRightActionImage = detailsRightActionImage;
        this.detailsSkeleton = detailsSkeleton;
        this.header = header;
        this.headerSkeleton = headerSkeleton;
        this.indicator = indicator;
        this.relatedRewardsList = relatedRewardsList;
        this.relatedRewardsRoot = relatedRewardsRoot;
        this.relatedRewardsTitle = relatedRewardsTitle;
        this.rewardCategory = rewardCategory;
        this.rewardDetails = rewardDetails;
        this.rewardDetailsMainLayout = rewardDetailsMainLayout;
        this.rewardDetailsScreen = rewardDetailsScreen;
        this.rewardName = rewardName;
        this.rewardPricePlan = rewardPricePlan;
        this.rewardRoot = rewardRoot;
        this.skeletonLayout = skeletonLayout;
        this.toolbar = toolbar;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower screen type, so callers need no cast.
     */
    @Override
    @NonNull
    public EkoRewardDetailsScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenRewardDetailsEkoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no layout params from a parent and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, parent is
     * dereferenced to add the root.
     */
    @NonNull
    public static ScreenRewardDetailsEkoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so LayoutInflater returns
        // the layout's own root rather than the parent and uses the parent only to build layout
        // params; the attachment is then done by hand below.
        View root = inflater.inflate(R.layout.screen_reward_details_eko, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if it throws, the root has already been added to parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be an EkoRewardDetailsScreen that holds every required id below
     * it; otherwise a lookup ends in the NullPointerException at the end, or the cast throws
     * ClassCastException.
     */
    @NonNull
    public static ScreenRewardDetailsEkoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every lookup runs in order inside the labeled block. A failure breaks out with id still
        // set to the view that failed, and full success returns from inside, so the code after the
        // block runs only for a missing view. If both dateLabel and toolbar are absent, the
        // lookups stop at dateLabel and only that id is reported.
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches the descendants of rootView but not rootView itself, and
            // returns null when no view has the id.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.buyButton;
            CLMButton buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.dateLabel;
            CLMLabel dateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.dateLayout;
            ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.dateTime;
            CLMLabel dateTime = ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }

            id = R.id.detailsBackButton;
            CLMTintableImageView detailsBackButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsBackButton == null) {
                break missingId;
            }

            id = R.id.detailsImageList;
            CLMListView detailsImageList = ViewBindings.findChildViewById(rootView, id);
            if (detailsImageList == null) {
                break missingId;
            }

            id = R.id.detailsRightActionImage;
            CLMTintableImageView detailsRightActionImage = ViewBindings.findChildViewById(rootView, id);
            if (detailsRightActionImage == null) {
                break missingId;
            }

            id = R.id.detailsSkeleton;
            // Looked up as a plain View, because the nested binding takes only the root of that
            // sub-tree.
            View detailsSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (detailsSkeleton == null) {
                break missingId;
            }
            // The nested bind runs here, before the remaining lookups, and its result takes the
            // raw view's place in the constructor call.
            SkeletonDetailsEkoBinding binding_detailsSkeleton = SkeletonDetailsEkoBinding.bind(detailsSkeleton);

            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headerSkeleton;
            View headerSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (headerSkeleton == null) {
                break missingId;
            }

            id = R.id.indicator;
            CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.relatedRewardsList;
            EkoListView relatedRewardsList = ViewBindings.findChildViewById(rootView, id);
            if (relatedRewardsList == null) {
                break missingId;
            }

            id = R.id.relatedRewardsRoot;
            ConstraintLayout relatedRewardsRoot = ViewBindings.findChildViewById(rootView, id);
            if (relatedRewardsRoot == null) {
                break missingId;
            }

            id = R.id.relatedRewardsTitle;
            CLMLabel relatedRewardsTitle = ViewBindings.findChildViewById(rootView, id);
            if (relatedRewardsTitle == null) {
                break missingId;
            }

            id = R.id.rewardCategory;
            CLMLabel rewardCategory = ViewBindings.findChildViewById(rootView, id);
            if (rewardCategory == null) {
                break missingId;
            }

            id = R.id.rewardDetails;
            CLMLabel rewardDetails = ViewBindings.findChildViewById(rootView, id);
            if (rewardDetails == null) {
                break missingId;
            }

            id = R.id.rewardDetailsMainLayout;
            NestedScrollView rewardDetailsMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardDetailsMainLayout == null) {
                break missingId;
            }

            // The root is used directly rather than found by id, because the lookups above never
            // return rootView itself; a root of any other class throws ClassCastException here.
            EkoRewardDetailsScreen rewardDetailsScreen = (EkoRewardDetailsScreen) rootView;

            id = R.id.rewardName;
            CLMLabel rewardName = ViewBindings.findChildViewById(rootView, id);
            if (rewardName == null) {
                break missingId;
            }

            id = R.id.rewardPricePlan;
            EkoListView rewardPricePlan = ViewBindings.findChildViewById(rootView, id);
            if (rewardPricePlan == null) {
                break missingId;
            }

            id = R.id.rewardRoot;
            ConstraintLayout rewardRoot = ViewBindings.findChildViewById(rootView, id);
            if (rewardRoot == null) {
                break missingId;
            }

            id = R.id.skeleton_layout;
            ShimmerFrameLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so rootView and rewardDetailsScreen
            // refer to the same object.
            return new ScreenRewardDetailsEkoBinding((EkoRewardDetailsScreen) rootView, appbar,
                    buttonLayout, buyButton, collapsingToolbar, dateLabel, dateLayout, dateTime,
                    detailsBackButton, detailsImageList, detailsRightActionImage,
                    binding_detailsSkeleton, header, headerSkeleton, indicator, relatedRewardsList,
                    relatedRewardsRoot, relatedRewardsTitle, rewardCategory, rewardDetails,
                    rewardDetailsMainLayout, rewardDetailsScreen, rewardName, rewardPricePlan,
                    rewardRoot, skeletonLayout, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // names the view; for a missing toolbar the name ends in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException, so callers that want to handle a failed
        // binding must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

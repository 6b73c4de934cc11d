/*
 * Binds the member details layout to typed references: inflate builds the view tree, bind finds
 * each required child by resource ID, and the private constructor stores them in final fields so
 * screen code can use them without further lookups. bind can also be called directly on a tree
 * that is already inflated. The layout root must be an EkoMemberDetailsScreen, because bind casts
 * it to that type and getRoot returns it as that type. If any required child is not found, binding
 * stops and throws with that child's resource name, so a partly filled binding is never returned.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.household.member.EkoMemberDetailsScreen;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMSwitch;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * All nineteen public view fields are final and set once, and the constructor is reached only
 * after every lookup in bind has succeeded, so none of them is null on a returned instance.
 */
public final class ScreenMemberDetailsEkoBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to the screen type; it is reachable
     * only through getRoot.
     */
    @NonNull
    private final EkoMemberDetailsScreen rootView;

    @NonNull
    public final CLMTintableImageView avatarSkeleton;

    @NonNull
    public final CLMTintableImageView back;

    @NonNull
    public final ConstraintLayout memberFamilyLayout;

    @NonNull
    public final ConstraintLayout memberLeaveFamilyLayout;

    @NonNull
    public final CLMLabel memberLeaveLabel;

    @NonNull
    public final CLMLabel memberMakeHeadFamilyLabel;

    @NonNull
    public final CLMLabel memberRedemptionDescription;

    @NonNull
    public final CLMLabel memberRedemptionLabel;

    @NonNull
    public final ConstraintLayout memberRedemptionLayout;

    @NonNull
    public final CLMSwitch memberRedemptionSwitch;

    @NonNull
    public final CLMLabel memberRedemptionSwitchLabel;

    @NonNull
    public final ConstraintLayout memberRedemptionSwitchLayout;

    @NonNull
    public final CLMLabel memberRelationship;

    @NonNull
    public final CLMLabel memberRelationshipSkeleton;

    @NonNull
    public final CLMLabel memberRemoveFromFamilyLabel;

    @NonNull
    public final CLMLabel memberTitle;

    @NonNull
    public final CLMLabel memberTitleSkeleton;

    /**
     * Container type from the Shimmer library; bind requires a child with this ID and this type,
     * like the other fields.
     */
    @NonNull
    public final ShimmerFrameLayout skeletonLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which checks each view before calling; the
     * constructor itself checks nothing and stores the arguments in the order given.
     */
    private ScreenMemberDetailsEkoBinding(@NonNull EkoMemberDetailsScreen rootView,
        @NonNull CLMTintableImageView avatarSkeleton, @NonNull CLMTintableImageView back,
        @NonNull ConstraintLayout memberFamilyLayout,
        @NonNull ConstraintLayout memberLeaveFamilyLayout, @NonNull CLMLabel memberLeaveLabel,
        @NonNull CLMLabel memberMakeHeadFamilyLabel,
        @NonNull CLMLabel memberRedemptionDescription, @NonNull CLMLabel memberRedemptionLabel,
        @NonNull ConstraintLayout memberRedemptionLayout, @NonNull CLMSwitch memberRedemptionSwitch,
        @NonNull CLMLabel memberRedemptionSwitchLabel,
        @NonNull ConstraintLayout memberRedemptionSwitchLayout,
        @NonNull CLMLabel memberRelationship, @NonNull CLMLabel memberRelationshipSkeleton,
        @NonNull CLMLabel memberRemoveFromFamilyLabel, @NonNull CLMLabel memberTitle,
        @NonNull CLMLabel memberTitleSkeleton, @NonNull ShimmerFrameLayout skeletonLayout,
        @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.avatarSkeleton = avatarSkeleton;
        this.back = back;
        this.memberFamilyLayout = memberFamilyLayout;
        this.memberLeaveFamilyLayout = memberLeaveFamilyLayout;
        this.memberLeaveLabel = memberLeaveLabel;
        this.memberMakeHeadFamilyLabel = memberMakeHeadFamilyLabel;
        this.memberRedemptionDescription = memberRedemptionDescription;
        this.memberRedemptionLabel = memberRedemptionLabel;
        this.memberRedemptionLayout = memberRedemptionLayout;
        this.memberRedemptionSwitch = memberRedemptionSwitch;
        this.memberRedemptionSwitchLabel = memberRedemptionSwitchLabel;
        this.memberRedemptionSwitchLayout = memberRedemptionSwitchLayout;
        this.memberRelationship = memberRelationship;
        this.memberRelationshipSkeleton = memberRelationshipSkeleton;
        this.memberRemoveFromFamilyLabel = memberRemoveFromFamilyLabel;
        this.memberTitle = memberTitle;
        this.memberTitleSkeleton = memberTitleSkeleton;
        this.skeletonLayout = skeletonLayout;
        this.toolbar = toolbar;
    }

    /**
     * The return type is narrowed from View to the screen class, which the ViewBinding interface
     * allows, so callers need no cast.
     */
    @Override
    @NonNull
    public EkoMemberDetailsScreen getRoot() {
        return rootView;
    }

    /**
     * Inflating with no parent means no parent layout parameters are applied to the root, and the
     * caller must add getRoot to a container itself.
     */
    @NonNull
    public static ScreenMemberDetailsEkoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so that the root's layout parameters are created
     * from it; attachToRoot stays false so the inflater returns the layout root rather than the
     * parent, which is what bind needs.
     */
    @NonNull
    public static ScreenMemberDetailsEkoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_member_details_eko, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are found by ViewBindings.findChildViewById, which searches the children of
     * rootView. The root is cast to EkoMemberDetailsScreen only after every lookup has passed.
     */
    @NonNull
    public static ScreenMemberDetailsEkoBinding bind(@NonNull View rootView) {
        // After a break, id still holds the last ID tried, so it names the exact view that was not
        // found.
        int id;
        // The labelled block gives one exit for failure: each failed lookup breaks to the throw
        // below, and only a full pass reaches the return inside.
        missingId: {
            id = R.id.avatarSkeleton;
            // The generic result is cast to the assignment type, so a view of some other class
            // under this ID fails with ClassCastException, not with the missing-view exception.
            CLMTintableImageView avatarSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (avatarSkeleton == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first gap; for example, if both back
            // and toolbar were missing, the message would name only back.
            id = R.id.back;
            CLMTintableImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.memberFamilyLayout;
            ConstraintLayout memberFamilyLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberFamilyLayout == null) {
                break missingId;
            }

            id = R.id.memberLeaveFamilyLayout;
            ConstraintLayout memberLeaveFamilyLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberLeaveFamilyLayout == null) {
                break missingId;
            }

            id = R.id.memberLeaveLabel;
            CLMLabel memberLeaveLabel = ViewBindings.findChildViewById(rootView, id);
            if (memberLeaveLabel == null) {
                break missingId;
            }

            id = R.id.memberMakeHeadFamilyLabel;
            CLMLabel memberMakeHeadFamilyLabel = ViewBindings.findChildViewById(rootView, id);
            if (memberMakeHeadFamilyLabel == null) {
                break missingId;
            }

            id = R.id.memberRedemptionDescription;
            CLMLabel memberRedemptionDescription = ViewBindings.findChildViewById(rootView, id);
            if (memberRedemptionDescription == null) {
                break missingId;
            }

            id = R.id.memberRedemptionLabel;
            CLMLabel memberRedemptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (memberRedemptionLabel == null) {
                break missingId;
            }

            id = R.id.memberRedemptionLayout;
            ConstraintLayout memberRedemptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberRedemptionLayout == null) {
                break missingId;
            }

            id = R.id.memberRedemptionSwitch;
            CLMSwitch memberRedemptionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (memberRedemptionSwitch == null) {
                break missingId;
            }

            id = R.id.memberRedemptionSwitchLabel;
            CLMLabel memberRedemptionSwitchLabel = ViewBindings.findChildViewById(rootView, id);
            if (memberRedemptionSwitchLabel == null) {
                break missingId;
            }

            id = R.id.memberRedemptionSwitchLayout;
            ConstraintLayout memberRedemptionSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberRedemptionSwitchLayout == null) {
                break missingId;
            }

            id = R.id.memberRelationship;
            CLMLabel memberRelationship = ViewBindings.findChildViewById(rootView, id);
            if (memberRelationship == null) {
                break missingId;
            }

            id = R.id.memberRelationshipSkeleton;
            CLMLabel memberRelationshipSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (memberRelationshipSkeleton == null) {
                break missingId;
            }

            id = R.id.memberRemoveFromFamilyLabel;
            CLMLabel memberRemoveFromFamilyLabel = ViewBindings.findChildViewById(rootView, id);
            if (memberRemoveFromFamilyLabel == null) {
                break missingId;
            }

            id = R.id.memberTitle;
            CLMLabel memberTitle = ViewBindings.findChildViewById(rootView, id);
            if (memberTitle == null) {
                break missingId;
            }

            id = R.id.memberTitleSkeleton;
            CLMLabel memberTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (memberTitleSkeleton == null) {
                break missingId;
            }

            id = R.id.skeletonLayout;
            ShimmerFrameLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // An absent child is always reported before a root of the wrong type, because this
            // cast comes after all the lookups.
            return new ScreenMemberDetailsEkoBinding((EkoMemberDetailsScreen) rootView,
                    avatarSkeleton, back, memberFamilyLayout, memberLeaveFamilyLayout,
                    memberLeaveLabel, memberMakeHeadFamilyLabel, memberRedemptionDescription,
                    memberRedemptionLabel, memberRedemptionLayout, memberRedemptionSwitch,
                    memberRedemptionSwitchLabel, memberRedemptionSwitchLayout, memberRelationship,
                    memberRelationshipSkeleton, memberRemoveFromFamilyLabel, memberTitle,
                    memberTitleSkeleton, skeletonLayout, toolbar);
        }
        // Turns the numeric ID into its resource name so the message can be read; getResourceName
        // throws Resources.NotFoundException for an ID it cannot resolve.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, which keeps its NonNull contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

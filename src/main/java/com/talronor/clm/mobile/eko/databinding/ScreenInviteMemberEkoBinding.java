/*
 * Gives typed access to the invite member screen: its root plus thirteen child views, including
 * four edit texts, an invite button, three labels, three constraint layouts, a nested scroll view
 * and a toolbar. Each inflate overload inflates the layout and passes it to bind, which can also
 * be used on a view inflated elsewhere. bind searches the root for each of the thirteen child IDs
 * in a fixed order and throws on the first that is absent, so a returned binding has every field
 * non-null. The root itself is exposed twice, through getRoot and as inviteMemberScreenId.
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
import com.talronor.clm.mobile.eko.household.invite.EkoInviteMemberScreen;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ScreenInviteMemberEkoBinding implements ViewBinding {
    @NonNull
    private final EkoInviteMemberScreen rootView;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final EkoEditText email;

    @NonNull
    public final EkoEditText firstName;

    @NonNull
    public final CLMButton inviteButton;

    @NonNull
    public final CLMLabel inviteMemberDetailsInstructions;

    @NonNull
    public final ConstraintLayout inviteMemberDetailsLayout;

    @NonNull
    public final CLMLabel inviteMemberDetailsMandatory;

    @NonNull
    public final CLMLabel inviteMemberInformationLabel;

    @NonNull
    public final ConstraintLayout inviteMemberInformationLayout;

    /**
     * Refers to the root view itself, not a child; bind sets it by cast, so it is always the same
     * object getRoot returns.
     */
    @NonNull
    public final EkoInviteMemberScreen inviteMemberScreenId;

    @NonNull
    public final EkoEditText lastName;

    @NonNull
    public final EkoEditText loyaltyNumber;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final EkoToolbar toolbar;

    /**
     * Private: only bind constructs instances, and only after all thirteen lookups succeed, so
     * callers never see a partly filled binding.
     */
    private ScreenInviteMemberEkoBinding(@NonNull EkoInviteMemberScreen rootView,
        @NonNull ConstraintLayout buttonLayout, @NonNull EkoEditText email,
        @NonNull EkoEditText firstName, @NonNull CLMButton inviteButton,
        @NonNull CLMLabel inviteMemberDetailsInstructions,
        @NonNull ConstraintLayout inviteMemberDetailsLayout,
        @NonNull CLMLabel inviteMemberDetailsMandatory,
        @NonNull CLMLabel inviteMemberInformationLabel,
        @NonNull ConstraintLayout inviteMemberInformationLayout,
        @NonNull EkoInviteMemberScreen inviteMemberScreenId, @NonNull EkoEditText lastName,
        @NonNull EkoEditText loyaltyNumber, @NonNull NestedScrollView nestedScroll,
        @NonNull EkoToolbar toolbar) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.email = email;
        this.firstName = firstName;
        this.inviteButton = inviteButton;
        this.inviteMemberDetailsInstructions = inviteMemberDetailsInstructions;
        this.inviteMemberDetailsLayout = inviteMemberDetailsLayout;
        this.inviteMemberDetailsMandatory = inviteMemberDetailsMandatory;
        this.inviteMemberInformationLabel = inviteMemberInformationLabel;
        this.inviteMemberInformationLayout = inviteMemberInformationLayout;
        this.inviteMemberScreenId = inviteMemberScreenId;
        this.lastName = lastName;
        this.loyaltyNumber = loyaltyNumber;
        this.nestedScroll = nestedScroll;
        this.toolbar = toolbar;
    }

    /**
     * Returns the typed screen view, so callers need no cast to use EkoInviteMemberScreen methods.
     */
    @Override
    @NonNull
    public EkoInviteMemberScreen getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is left detached and gets no layout parameters from a
     * parent view.
     */
    @NonNull
    public static ScreenInviteMemberEkoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenInviteMemberEkoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the screen root rather than the parent,
        // which bind needs to cast; when attachToParent is true the root is added afterwards, and
        // parent must then be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.screen_invite_member_eko, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenInviteMemberEkoBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // id is assigned before each lookup and declared outside the block, so after a break it
        // holds the ID that failed; with email and loyaltyNumber both missing, email is checked
        // second and is the one named, and loyaltyNumber is never searched.
        missingId: {
            id = R.id.buttonLayout;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.email;
            EkoEditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.firstName;
            EkoEditText firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.inviteButton;
            CLMButton inviteButton = ViewBindings.findChildViewById(rootView, id);
            if (inviteButton == null) {
                break missingId;
            }

            id = R.id.inviteMemberDetailsInstructions;
            CLMLabel inviteMemberDetailsInstructions = ViewBindings.findChildViewById(rootView, id);
            if (inviteMemberDetailsInstructions == null) {
                break missingId;
            }

            id = R.id.inviteMemberDetailsLayout;
            ConstraintLayout inviteMemberDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (inviteMemberDetailsLayout == null) {
                break missingId;
            }

            id = R.id.inviteMemberDetailsMandatory;
            CLMLabel inviteMemberDetailsMandatory = ViewBindings.findChildViewById(rootView, id);
            if (inviteMemberDetailsMandatory == null) {
                break missingId;
            }

            id = R.id.inviteMemberInformationLabel;
            CLMLabel inviteMemberInformationLabel = ViewBindings.findChildViewById(rootView, id);
            if (inviteMemberInformationLabel == null) {
                break missingId;
            }

            id = R.id.inviteMemberInformationLayout;
            ConstraintLayout inviteMemberInformationLayout = ViewBindings.findChildViewById(rootView, id);
            if (inviteMemberInformationLayout == null) {
                break missingId;
            }

            // This cast runs after the first eight lookups and before lastName; a root of another
            // type passes those lookups if the children exist, then fails here with
            // ClassCastException, and the remaining four IDs are not checked.
            EkoInviteMemberScreen inviteMemberScreenId = (EkoInviteMemberScreen) rootView;

            id = R.id.lastName;
            EkoEditText lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.loyaltyNumber;
            EkoEditText loyaltyNumber = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyNumber == null) {
                break missingId;
            }

            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.toolbar;
            EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; it is the same object already held
            // in inviteMemberScreenId.
            return new ScreenInviteMemberEkoBinding((EkoInviteMemberScreen) rootView, buttonLayout,
                    email, firstName, inviteButton, inviteMemberDetailsInstructions,
                    inviteMemberDetailsLayout, inviteMemberDetailsMandatory,
                    inviteMemberInformationLabel, inviteMemberInformationLayout,
                    inviteMemberScreenId, lastName, loyaltyNumber, nestedScroll, toolbar);
        }
        // Reached only through a break above; getResourceName turns the integer ID into its
        // resource name so the thrown message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the invitation list layout: inflate builds the tree, bind finds sixteen required children
 * by ID, and the private constructor holds them for the EkoInvitationListScreen that forms the
 * root. The children form two parallel sections, received and sent, each with a header container,
 * label, arrow image, layout and list, plus an invite button and an empty-state group. bind checks
 * every child before it builds anything, and it throws with the resource name of the first child
 * it cannot find.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.household.EkoInvitationListScreen;
import com.talronor.clm.mobileapp.core.presentation.CLMListView;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * Each public field is final and non-null once bind returns, because the constructor runs only
 * after all sixteen lookups have passed.
 */
public final class ScreenMemberInviteListEkoBinding implements ViewBinding {
    /**
     * This is the inflated root cast to the screen class; it is exposed only by getRoot.
     */
    @NonNull
    private final EkoInvitationListScreen rootView;

    @NonNull
    public final CLMLabel headerLabelReceive;

    @NonNull
    public final CLMLabel headerLabelSent;

    /**
     * Received and sent views come in matching sets: headerReceive, headerLabelReceive,
     * headerViewReceiveArrow, receiveLayout and receiveList mirror the sent fields. This binding
     * only holds them and does not link one set to the other.
     */
    @NonNull
    public final RelativeLayout headerReceive;

    @NonNull
    public final RelativeLayout headerSent;

    @NonNull
    public final CLMTintableImageView headerViewReceiveArrow;

    @NonNull
    public final CLMTintableImageView headerViewSentArrow;

    @NonNull
    public final CLMLabel inviteButtonLabel;

    @NonNull
    public final ConstraintLayout inviteButtonLayout;

    @NonNull
    public final CLMLabel inviteEmptyStateDescription;

    @NonNull
    public final CLMTintableImageView inviteEmptyStateImage;

    @NonNull
    public final CLMLabel inviteEmptyStateLabel;

    /**
     * The empty-state container holds its own label, description and image references, which are
     * bound separately, so code can change the whole group or just one part.
     */
    @NonNull
    public final LinearLayout inviteEmptyStateView;

    @NonNull
    public final LinearLayout receiveLayout;

    @NonNull
    public final CLMListView receiveList;

    @NonNull
    public final LinearLayout sentLayout;

    @NonNull
    public final CLMListView sentList;

    /**
     * Private, so bind is the only way to build an instance; the arguments are stored as given,
     * with no checks here.
     */
    private ScreenMemberInviteListEkoBinding(@NonNull EkoInvitationListScreen rootView,
        @NonNull CLMLabel headerLabelReceive, @NonNull CLMLabel headerLabelSent,
        @NonNull RelativeLayout headerReceive, @NonNull RelativeLayout headerSent,
        @NonNull CLMTintableImageView headerViewReceiveArrow,
        @NonNull CLMTintableImageView headerViewSentArrow, @NonNull CLMLabel inviteButtonLabel,
        @NonNull ConstraintLayout inviteButtonLayout,
        @NonNull CLMLabel inviteEmptyStateDescription,
        @NonNull CLMTintableImageView inviteEmptyStateImage,
        @NonNull CLMLabel inviteEmptyStateLabel, @NonNull LinearLayout inviteEmptyStateView,
        @NonNull LinearLayout receiveLayout, @NonNull CLMListView receiveList,
        @NonNull LinearLayout sentLayout, @NonNull CLMListView sentList) {
        this.rootView = rootView;
        this.headerLabelReceive = headerLabelReceive;
        this.headerLabelSent = headerLabelSent;
        this.headerReceive = headerReceive;
        this.headerSent = headerSent;
        this.headerViewReceiveArrow = headerViewReceiveArrow;
        this.headerViewSentArrow = headerViewSentArrow;
        this.inviteButtonLabel = inviteButtonLabel;
        this.inviteButtonLayout = inviteButtonLayout;
        this.inviteEmptyStateDescription = inviteEmptyStateDescription;
        this.inviteEmptyStateImage = inviteEmptyStateImage;
        this.inviteEmptyStateLabel = inviteEmptyStateLabel;
        this.inviteEmptyStateView = inviteEmptyStateView;
        this.receiveLayout = receiveLayout;
        this.receiveList = receiveList;
        this.sentLayout = sentLayout;
        this.sentList = sentList;
    }

    /**
     * Gives the root with the screen type instead of plain View.
     */
    @Override
    @NonNull
    public EkoInvitationListScreen getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's parent layout parameters are not applied, and the returned
     * root is not attached anywhere.
     */
    @NonNull
    public static ScreenMemberInviteListEkoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The third argument to the inflater is false, so the inflater returns the layout root itself,
     * not the parent; attaching is done by hand afterwards.
     */
    @NonNull
    public static ScreenMemberInviteListEkoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_member_invite_list_eko, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the required IDs, but the root must be an
     * EkoInvitationListScreen or the final cast fails.
     */
    @NonNull
    public static ScreenMemberInviteListEkoBinding bind(@NonNull View rootView) {
        // The last ID tried stays in id, so the error path below can name the view that is absent.
        int id;
        // Every failed lookup breaks out of this block to the throw; only a full pass reaches the
        // return inside.
        missingId: {
            id = R.id.headerLabelReceive;
            CLMLabel headerLabelReceive = ViewBindings.findChildViewById(rootView, id);
            if (headerLabelReceive == null) {
                break missingId;
            }

            id = R.id.headerLabelSent;
            CLMLabel headerLabelSent = ViewBindings.findChildViewById(rootView, id);
            if (headerLabelSent == null) {
                break missingId;
            }

            id = R.id.headerReceive;
            RelativeLayout headerReceive = ViewBindings.findChildViewById(rootView, id);
            if (headerReceive == null) {
                break missingId;
            }

            id = R.id.headerSent;
            RelativeLayout headerSent = ViewBindings.findChildViewById(rootView, id);
            if (headerSent == null) {
                break missingId;
            }

            // Checks stop at the first gap in this fixed order; for example, if
            // headerViewReceiveArrow and sentList were both missing, only headerViewReceiveArrow
            // would be reported.
            id = R.id.headerViewReceiveArrow;
            CLMTintableImageView headerViewReceiveArrow = ViewBindings.findChildViewById(rootView, id);
            if (headerViewReceiveArrow == null) {
                break missingId;
            }

            id = R.id.headerViewSentArrow;
            CLMTintableImageView headerViewSentArrow = ViewBindings.findChildViewById(rootView, id);
            if (headerViewSentArrow == null) {
                break missingId;
            }

            id = R.id.inviteButtonLabel;
            CLMLabel inviteButtonLabel = ViewBindings.findChildViewById(rootView, id);
            if (inviteButtonLabel == null) {
                break missingId;
            }

            id = R.id.inviteButtonLayout;
            ConstraintLayout inviteButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (inviteButtonLayout == null) {
                break missingId;
            }

            id = R.id.inviteEmptyStateDescription;
            CLMLabel inviteEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
            if (inviteEmptyStateDescription == null) {
                break missingId;
            }

            id = R.id.inviteEmptyStateImage;
            CLMTintableImageView inviteEmptyStateImage = ViewBindings.findChildViewById(rootView, id);
            if (inviteEmptyStateImage == null) {
                break missingId;
            }

            id = R.id.inviteEmptyStateLabel;
            CLMLabel inviteEmptyStateLabel = ViewBindings.findChildViewById(rootView, id);
            if (inviteEmptyStateLabel == null) {
                break missingId;
            }

            id = R.id.inviteEmptyStateView;
            LinearLayout inviteEmptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (inviteEmptyStateView == null) {
                break missingId;
            }

            id = R.id.receiveLayout;
            LinearLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiveLayout == null) {
                break missingId;
            }

            id = R.id.receiveList;
            // The generic lookup is cast to CLMListView on assignment, so a view of another class
            // under this ID throws ClassCastException instead of the missing-view error.
            CLMListView receiveList = ViewBindings.findChildViewById(rootView, id);
            if (receiveList == null) {
                break missingId;
            }

            id = R.id.sentLayout;
            LinearLayout sentLayout = ViewBindings.findChildViewById(rootView, id);
            if (sentLayout == null) {
                break missingId;
            }

            id = R.id.sentList;
            CLMListView sentList = ViewBindings.findChildViewById(rootView, id);
            if (sentList == null) {
                break missingId;
            }

            // The root is cast only here, after all the lookups, so an absent child is reported
            // before a wrong root type.
            return new ScreenMemberInviteListEkoBinding((EkoInvitationListScreen) rootView,
                    headerLabelReceive, headerLabelSent, headerReceive, headerSent,
                    headerViewReceiveArrow, headerViewSentArrow, inviteButtonLabel,
                    inviteButtonLayout, inviteEmptyStateDescription, inviteEmptyStateImage,
                    inviteEmptyStateLabel, inviteEmptyStateView, receiveLayout, receiveList,
                    sentLayout, sentList);
        }
        // Resolves the ID to its resource name for the message; an ID that cannot be resolved
        // makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

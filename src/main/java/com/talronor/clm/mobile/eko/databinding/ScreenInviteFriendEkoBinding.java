/*
 * Binds the invite friend screen layout, exposing its root and six child views, among them a
 * toolbar, a button, two labels and a tintable image. inflate creates the view and defers to bind,
 * which may also be used on a view inflated by other code. bind resolves each child by ID in a
 * fixed order and throws on the first one absent, so a returned binding has every field non-null.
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
import com.talronor.clm.mobile.eko.mgm.EkoInviteFriendScreen;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ScreenInviteFriendEkoBinding implements ViewBinding {
    @NonNull
    private final EkoInviteFriendScreen rootView;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final CLMButton mgmButton;

    @NonNull
    public final CLMLabel mgmDescription;

    @NonNull
    public final CLMTintableImageView mgmImage;

    @NonNull
    public final CLMLabel mgmSubtitle;

    @NonNull
    public final EkoToolbar toolbar;

    /**
     * Only bind calls this, passing views it has already checked.
     */
    private ScreenInviteFriendEkoBinding(@NonNull EkoInviteFriendScreen rootView,
        @NonNull ConstraintLayout buttonLayout, @NonNull CLMButton mgmButton,
        @NonNull CLMLabel mgmDescription, @NonNull CLMTintableImageView mgmImage,
        @NonNull CLMLabel mgmSubtitle, @NonNull EkoToolbar toolbar) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.mgmButton = mgmButton;
        this.mgmDescription = mgmDescription;
        this.mgmImage = mgmImage;
        this.mgmSubtitle = mgmSubtitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public EkoInviteFriendScreen getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent, so the root gets no layout parameters from a
     * parent and is not attached.
     */
    @NonNull
    public static ScreenInviteFriendEkoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenInviteFriendEkoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever the caller asked, so inflate returns the inflated
        // root rather than the parent, and bind receives the view it must cast.
        View root = inflater.inflate(R.layout.screen_invite_friend_eko, parent, false);
        // A null parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenInviteFriendEkoBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Keeping id outside the labelled block lets the code after it read the failing ID;
        // lookups stop at the first miss, so if mgmImage and mgmSubtitle are both absent only
        // mgmImage is named.
        missingId: {
            id = R.id.buttonLayout;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.mgmButton;
            CLMButton mgmButton = ViewBindings.findChildViewById(rootView, id);
            if (mgmButton == null) {
                break missingId;
            }

            id = R.id.mgmDescription;
            CLMLabel mgmDescription = ViewBindings.findChildViewById(rootView, id);
            if (mgmDescription == null) {
                break missingId;
            }

            id = R.id.mgmImage;
            CLMTintableImageView mgmImage = ViewBindings.findChildViewById(rootView, id);
            if (mgmImage == null) {
                break missingId;
            }

            id = R.id.mgmSubtitle;
            CLMLabel mgmSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (mgmSubtitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // ClassCastException results if the root view is not an EkoInviteFriendScreen.
            return new ScreenInviteFriendEkoBinding((EkoInviteFriendScreen) rootView, buttonLayout,
                    mgmButton, mgmDescription, mgmImage, mgmSubtitle, toolbar);
        }
        // The message carries the full resource name rather than the raw integer ID, which makes a
        // layout mismatch easier to trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

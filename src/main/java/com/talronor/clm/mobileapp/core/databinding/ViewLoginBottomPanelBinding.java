/*
 * Connects view_login_bottom_panel to typed fields. inflate creates the panel and passes its root
 * to bind, which finds the title label and the four walkthrough buttons below it. All five are
 * required: a binding is built, with the root cast to LinearLayout, only when each lookup
 * succeeds; otherwise a NullPointerException names the first one not found.
 */
package com.talronor.clm.mobileapp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobileapp.core.R;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Holds the views of view_login_bottom_panel, the guest login/register panel. The root is the
 * panel itself (id viewLoginBottomPanel).
 */
public final class ViewLoginBottomPanelBinding implements ViewBinding {
    /**
     * The panel's root. Since lookups search only below it, its own viewLoginBottomPanel ID is
     * never matched by bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CLMLabel walkthroughBottomLayoutTitle;

    @NonNull
    public final CLMButton walkthroughEmailButton;

    @NonNull
    public final CLMButton walkthroughFacebookButton;

    @NonNull
    public final CLMButton walkthroughGoogleButton;

    @NonNull
    public final CLMButton walkthroughCancelButton;

    private ViewLoginBottomPanelBinding(@NonNull LinearLayout rootView,
        @NonNull CLMLabel walkthroughBottomLayoutTitle, @NonNull CLMButton walkthroughEmailButton,
        @NonNull CLMButton walkthroughFacebookButton, @NonNull CLMButton walkthroughGoogleButton,
        @NonNull CLMButton walkthroughCancelButton) {
        this.rootView = rootView;
        this.walkthroughBottomLayoutTitle = walkthroughBottomLayoutTitle;
        this.walkthroughEmailButton = walkthroughEmailButton;
        this.walkthroughFacebookButton = walkthroughFacebookButton;
        this.walkthroughGoogleButton = walkthroughGoogleButton;
        this.walkthroughCancelButton = walkthroughCancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoginBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoginBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the panel root, and attaching is done by
        // addView instead, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_login_bottom_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required views are checked in field order and the first missing one is reported.
     */
    @NonNull
    public static ViewLoginBottomPanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.walkthroughBottomLayoutTitle;
            // Searches the root's children in order and returns the first view in their subtrees
            // that carries this ID.
            CLMLabel walkthroughBottomLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughBottomLayoutTitle == null) {
                break missingId;
            }

            // Example: with the title found and walkthroughEmailButton absent, the block is left
            // with id equal to R.id.walkthroughEmailButton, and the remaining three buttons are
            // not searched.
            id = R.id.walkthroughEmailButton;
            CLMButton walkthroughEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughEmailButton == null) {
                break missingId;
            }

            id = R.id.walkthroughFacebookButton;
            CLMButton walkthroughFacebookButton = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughFacebookButton == null) {
                break missingId;
            }

            id = R.id.walkthroughGoogleButton;
            CLMButton walkthroughGoogleButton = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughGoogleButton == null) {
                break missingId;
            }

            id = R.id.walkthroughCancelButton;
            CLMButton walkthroughCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughCancelButton == null) {
                break missingId;
            }

            // Throws ClassCastException here if the panel's top view is not a LinearLayout.
            return new ViewLoginBottomPanelBinding((LinearLayout) rootView,
                    walkthroughBottomLayoutTitle, walkthroughEmailButton, walkthroughFacebookButton,
                    walkthroughGoogleButton, walkthroughCancelButton);
        }
        // Reached only through a break. The message ends in id/ plus the missing view's name, such
        // as id/walkthroughCancelButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

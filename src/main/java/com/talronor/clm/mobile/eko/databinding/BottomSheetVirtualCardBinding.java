/*
 * Wraps the dialog-free bottom_sheet_virtual_card layout so callers reach its labels, tintable
 * images, progress bar and card containers through typed final fields instead of repeated id
 * lookups. The two inflate methods build the view tree and hand it to bind. bind finds each
 * required child by id in a fixed order and stops at the first absent one with an exception. When
 * all twelve are found, it passes them and the root to the private constructor. An instance then
 * keeps the same view objects for its whole life, and getRoot returns the outermost
 * ConstraintLayout.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * Helper class using ViewBinding.
 */
@SuppressWarnings("all")
public final class BottomSheetVirtualCardBinding implements ViewBinding {
    /**
     * The view passed to bind. It is kept private and reached only through getRoot, as the
     * ViewBinding interface expects.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CLMLabel description1;

    @NonNull
    public final CLMLabel description2;

    @NonNull
    public final CLMTintableImageView logo;

    @NonNull
    public final CLMTintableImageView smile;

    @NonNull
    public final CLMTintableImageView underlineImage;

    @NonNull
    public final CLMTintableImageView virtualCardCancelButton;

    @NonNull
    public final CLMTintableImageView virtualCardImgCode;

    @NonNull
    public final CLMLabel virtualCardName;

    @NonNull
    public final ProgressBar virtualCardProgressBar;

    /**
     * Found by its own id under the root, unlike rootView, which is the view handed to bind
     * itself.
     */
    @NonNull
    public final ConstraintLayout virtualCardRoot;

    @NonNull
    public final CLMLabel virtualCardTitle;

    /**
     * Private, so bind is the only way to obtain an instance. bind calls it only after every
     * lookup has returned a non-null view.
     */
    private BottomSheetVirtualCardBinding(@NonNull ConstraintLayout rootView,
        @NonNull CardView cardView, @NonNull CLMLabel description1, @NonNull CLMLabel description2,
        @NonNull CLMTintableImageView logo, @NonNull CLMTintableImageView smile,
        @NonNull CLMTintableImageView underlineImage,
        @NonNull CLMTintableImageView virtualCardCancelButton,
        @NonNull CLMTintableImageView virtualCardImgCode, @NonNull CLMLabel virtualCardName,
        @NonNull ProgressBar virtualCardProgressBar, @NonNull ConstraintLayout virtualCardRoot,
        @NonNull CLMLabel virtualCardTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.description1 = description1;
        this.description2 = description2;
        this.logo = logo;
        this.smile = smile;
        this.underlineImage = underlineImage;
        this.virtualCardCancelButton = virtualCardCancelButton;
        this.virtualCardImgCode = virtualCardImgCode;
        this.virtualCardName = virtualCardName;
        this.virtualCardProgressBar = virtualCardProgressBar;
        this.virtualCardRoot = virtualCardRoot;
        this.virtualCardTitle = virtualCardTitle;
    }

    /**
     * Returns the same view that was passed to bind; this is the view to attach or show.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container, and nothing is attached.
     */
    @NonNull
    public static BottomSheetVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new layout root rather than parent, which is the
        // view bind needs. parent is still given so the root's layout parameters are built for
        // that container.
        View root = inflater.inflate(R.layout.bottom_sheet_virtual_card, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a tree that is already inflated. rootView must be a ConstraintLayout that holds all
     * twelve ids beneath it, or this throws.
     */
    @NonNull
    public static BottomSheetVirtualCardBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // The labelled block gives every lookup one shared failure exit: each break skips the
        // return and falls through to the error code after the block.
        missingId: {
            // Lookups run in field order, so when several views are missing only the first is
            // reported. For example, with both logo and smile absent, the message names logo.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.description1;
            CLMLabel description1 = ViewBindings.findChildViewById(rootView, id);
            if (description1 == null) {
                break missingId;
            }

            id = R.id.description2;
            CLMLabel description2 = ViewBindings.findChildViewById(rootView, id);
            if (description2 == null) {
                break missingId;
            }

            id = R.id.logo;
            CLMTintableImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.smile;
            CLMTintableImageView smile = ViewBindings.findChildViewById(rootView, id);
            if (smile == null) {
                break missingId;
            }

            id = R.id.underlineImage;
            CLMTintableImageView underlineImage = ViewBindings.findChildViewById(rootView, id);
            if (underlineImage == null) {
                break missingId;
            }

            id = R.id.virtualCardCancelButton;
            CLMTintableImageView virtualCardCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardCancelButton == null) {
                break missingId;
            }

            id = R.id.virtualCardImgCode;
            CLMTintableImageView virtualCardImgCode = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardImgCode == null) {
                break missingId;
            }

            id = R.id.virtualCardName;
            CLMLabel virtualCardName = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardName == null) {
                break missingId;
            }

            id = R.id.virtualCardProgressBar;
            ProgressBar virtualCardProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardProgressBar == null) {
                break missingId;
            }

            id = R.id.virtualCardRoot;
            ConstraintLayout virtualCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardRoot == null) {
                break missingId;
            }

            id = R.id.virtualCardTitle;
            CLMLabel virtualCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast throws ClassCastException
            // if the bound root is not a ConstraintLayout.
            return new BottomSheetVirtualCardBinding((ConstraintLayout) rootView, cardView,
                description1, description2, logo, smile, underlineImage, virtualCardCancelButton,
                virtualCardImgCode, virtualCardName, virtualCardProgressBar, virtualCardRoot,
                virtualCardTitle);
        }
        // Converts the int id into its full resource name, of the form package:id/name, so the
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

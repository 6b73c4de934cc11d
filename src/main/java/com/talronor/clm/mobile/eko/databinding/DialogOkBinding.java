/*
 * Wraps the dialog_ok layout, which has a name label, a description label and one button, in typed
 * final fields. inflate creates the view tree, optionally adds it to a parent, and calls bind.
 * bind checks the three ids in order and throws for the first missing view; otherwise it returns a
 * new binding holding them.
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
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Helper class using ViewBinding.
 */
@SuppressWarnings("all")
public final class DialogOkBinding implements ViewBinding {
    /**
     * View passed to bind; getRoot hands it back.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CLMLabel dialogDescription;

    @NonNull
    public final CLMLabel dialogName;

    @NonNull
    public final CLMButton dialogOkButton;

    /**
     * Only bind calls this, and only after all three lookups succeeded.
     */
    private DialogOkBinding(@NonNull ConstraintLayout rootView,
        @NonNull CLMLabel dialogDescription, @NonNull CLMLabel dialogName,
        @NonNull CLMButton dialogOkButton) {
        this.rootView = rootView;
        this.dialogDescription = dialogDescription;
        this.dialogName = dialogName;
        this.dialogOkButton = dialogOkButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root, which bind needs, instead of parent.
        View root = inflater.inflate(R.layout.dialog_ok, parent, false);
        // parent is dereferenced here, so it must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOkBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Each failed check breaks out of this block, skipping the return, while id keeps the
        // failing view's id.
        missingId: {
            id = R.id.dialogDescription;
            CLMLabel dialogDescription = ViewBindings.findChildViewById(rootView, id);
            if (dialogDescription == null) {
                break missingId;
            }

            id = R.id.dialogName;
            CLMLabel dialogName = ViewBindings.findChildViewById(rootView, id);
            if (dialogName == null) {
                break missingId;
            }

            id = R.id.dialogOkButton;
            CLMButton dialogOkButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogOkButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new DialogOkBinding((ConstraintLayout) rootView, dialogDescription, dialogName,
                dialogOkButton);
        }
        // The resource name, in the form package:id/name, tells which of the three views is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the edit_change_email_eko layout's two text fields, one for the current email and one for
 * the new email, as typed final fields. inflate creates the tree, optionally attaches it, and
 * calls bind. bind looks up both ids in order and throws, naming the first missing one, before
 * building the instance.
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
import com.talronor.clm.mobile.eko.util.component.EkoEditText;

/**
 * Helper class using ViewBinding.
 */
@SuppressWarnings("all")
public final class EditChangeEmailEkoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EkoEditText currentEmailEditText;

    @NonNull
    public final EkoEditText newEmailEditText;

    /**
     * Only bind calls this, after both fields were found.
     */
    private EditChangeEmailEkoBinding(@NonNull ConstraintLayout rootView,
        @NonNull EkoEditText currentEmailEditText, @NonNull EkoEditText newEmailEditText) {
        this.rootView = rootView;
        this.currentEmailEditText = currentEmailEditText;
        this.newEmailEditText = newEmailEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditChangeEmailEkoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditChangeEmailEkoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself, which is what bind expects.
        View root = inflater.inflate(R.layout.edit_change_email_eko, parent, false);
        // Needs a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditChangeEmailEkoBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Leaving the block early means a lookup failed; id then holds that field's id. If both
        // are missing, currentEmailEditText is named.
        missingId: {
            id = R.id.currentEmailEditText;
            EkoEditText currentEmailEditText = ViewBindings.findChildViewById(rootView, id);
            if (currentEmailEditText == null) {
                break missingId;
            }

            id = R.id.newEmailEditText;
            EkoEditText newEmailEditText = ViewBindings.findChildViewById(rootView, id);
            if (newEmailEditText == null) {
                break missingId;
            }

            // The bound root must be a ConstraintLayout, or this cast throws.
            return new EditChangeEmailEkoBinding((ConstraintLayout) rootView, currentEmailEditText,
                newEmailEditText);
        }
        // Converts the id into a package:id/name string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

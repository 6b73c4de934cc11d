/*
 * Binds the edit_date_eko layout, exposing its single date text field alongside the root. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind. bind checks for the one
 * required child and either throws, naming its id, or returns the binding.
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
public final class EditDateEkoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EkoEditText dateEditText;

    private EditDateEkoBinding(@NonNull ConstraintLayout rootView,
        @NonNull EkoEditText dateEditText) {
        this.rootView = rootView;
        this.dateEditText = dateEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditDateEkoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditDateEkoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root rather than parent. A true
        // attachToParent still requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.edit_date_eko, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditDateEkoBinding bind(@NonNull View rootView) {
        // With only one required view, no labelled block is needed; the check and throw sit
        // inline.
        int id = R.id.dateEditText;
        EkoEditText dateEditText = ViewBindings.findChildViewById(rootView, id);
        if (dateEditText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Requires the root to be a ConstraintLayout; otherwise the cast throws
        // ClassCastException.
        return new EditDateEkoBinding((ConstraintLayout) rootView, dateEditText);
    }
}

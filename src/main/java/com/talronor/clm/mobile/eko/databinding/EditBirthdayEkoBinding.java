/*
 * Exposes the edit_birthday_eko layout's clear button, date picker and text field as typed final
 * fields. inflate builds the view tree, optionally adds it to a parent, then calls bind. bind
 * looks up the three ids in order and throws, naming the first one missing; otherwise it builds an
 * instance through the private constructor.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;

/**
 * Helper class using ViewBinding.
 */
@SuppressWarnings("all")
public final class EditBirthdayEkoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CLMButton birthdayClearButton;

    /**
     * A framework DatePicker, so callers use its standard date API directly on this field.
     */
    @NonNull
    public final DatePicker birthdayDatePicker;

    @NonNull
    public final EkoEditText birthdayEditText;

    /**
     * Called only by bind, after every lookup returned a view.
     */
    private EditBirthdayEkoBinding(@NonNull ConstraintLayout rootView,
        @NonNull CLMButton birthdayClearButton, @NonNull DatePicker birthdayDatePicker,
        @NonNull EkoEditText birthdayEditText) {
        this.rootView = rootView;
        this.birthdayClearButton = birthdayClearButton;
        this.birthdayDatePicker = birthdayDatePicker;
        this.birthdayEditText = birthdayEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditBirthdayEkoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller places getRoot where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditBirthdayEkoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root; bind must receive that root, not parent.
        View root = inflater.inflate(R.layout.edit_birthday_eko, parent, false);
        // When attachToParent is true, parent cannot be null, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditBirthdayEkoBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Any missing view breaks out with id still naming it; views checked later are not
        // reached.
        missingId: {
            id = R.id.birthdayClearButton;
            CLMButton birthdayClearButton = ViewBindings.findChildViewById(rootView, id);
            if (birthdayClearButton == null) {
                break missingId;
            }

            id = R.id.birthdayDatePicker;
            DatePicker birthdayDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (birthdayDatePicker == null) {
                break missingId;
            }

            id = R.id.birthdayEditText;
            EkoEditText birthdayEditText = ViewBindings.findChildViewById(rootView, id);
            if (birthdayEditText == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout and throws
            // ClassCastException if it is not.
            return new EditBirthdayEkoBinding((ConstraintLayout) rootView, birthdayClearButton,
                birthdayDatePicker, birthdayEditText);
        }
        // Gives the full resource name, such as package:id/birthdayDatePicker, so the exception
        // shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

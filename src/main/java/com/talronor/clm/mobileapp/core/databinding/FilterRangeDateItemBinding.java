/*
 * Turns the filter_range_date_item layout into typed references. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by ID and either returns a binding
 * holding all of them or throws naming the first one absent. The fields are final and set once in
 * the private constructor, so a binding either has every view or does not exist. Callers reach the
 * row's top view through getRoot.
 */
package com.talronor.clm.mobileapp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobileapp.core.R;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMEditText;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Holds the views of filter_range_date_item, one date-range row of the filter list: the range type
 * spinner and the from/to fields with their clear buttons.
 */
public final class FilterRangeDateItemBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CLMLabel titleLabel;

    @NonNull
    public final Spinner dateRangeTypeSpinner;

    @NonNull
    public final LinearLayout datePickerRoot;

    @NonNull
    public final CLMEditText fromDate;

    @NonNull
    public final CLMButton clearFromDate;

    @NonNull
    public final CLMEditText toDate;

    @NonNull
    public final CLMButton clearToDate;

    private FilterRangeDateItemBinding(@NonNull LinearLayout rootView, @NonNull CLMLabel titleLabel,
        @NonNull Spinner dateRangeTypeSpinner, @NonNull LinearLayout datePickerRoot,
        @NonNull CLMEditText fromDate, @NonNull CLMButton clearFromDate,
        @NonNull CLMEditText toDate, @NonNull CLMButton clearToDate) {
        this.rootView = rootView;
        this.titleLabel = titleLabel;
        this.dateRangeTypeSpinner = dateRangeTypeSpinner;
        this.datePickerRoot = datePickerRoot;
        this.fromDate = fromDate;
        this.clearFromDate = clearFromDate;
        this.toDate = toDate;
        this.clearToDate = clearToDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterRangeDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row's root gets no layout params from a container and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterRangeDateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the row's own root rather than parent, which
        // bind needs, while parent still supplies the layout params. With attachToParent true,
        // parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.filter_range_date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required views are checked in field order and the first missing one is reported.
     */
    @NonNull
    public static FilterRangeDateItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.titleLabel;
            // findChildViewById searches the root's descendants, so an ID set on the root itself
            // is not matched here.
            CLMLabel titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.dateRangeTypeSpinner;
            Spinner dateRangeTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeTypeSpinner == null) {
                // Example: with titleLabel found but no dateRangeTypeSpinner, the block is left
                // here with id still R.id.dateRangeTypeSpinner, and datePickerRoot and the later
                // views are never looked up.
                break missingId;
            }

            id = R.id.datePickerRoot;
            LinearLayout datePickerRoot = ViewBindings.findChildViewById(rootView, id);
            if (datePickerRoot == null) {
                break missingId;
            }

            id = R.id.fromDate;
            CLMEditText fromDate = ViewBindings.findChildViewById(rootView, id);
            if (fromDate == null) {
                break missingId;
            }

            id = R.id.clearFromDate;
            CLMButton clearFromDate = ViewBindings.findChildViewById(rootView, id);
            if (clearFromDate == null) {
                break missingId;
            }

            id = R.id.toDate;
            CLMEditText toDate = ViewBindings.findChildViewById(rootView, id);
            if (toDate == null) {
                break missingId;
            }

            id = R.id.clearToDate;
            CLMButton clearToDate = ViewBindings.findChildViewById(rootView, id);
            if (clearToDate == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FilterRangeDateItemBinding((LinearLayout) rootView, titleLabel,
                    dateRangeTypeSpinner, datePickerRoot, fromDate, clearFromDate, toDate,
                    clearToDate);
        }
        // Reached only through a break. getResourceName turns the stored ID into a package:id/name
        // string, so a missing toDate gives a message ending in id/toDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

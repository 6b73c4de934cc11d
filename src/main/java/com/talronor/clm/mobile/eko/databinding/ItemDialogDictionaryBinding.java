/*
 * Wraps one row of a dictionary dialog list: a LinearLayout root holding a check image, an item
 * image and a name label, all typed as the project's CLM components. inflate builds the row from
 * its layout and then calls bind, which is also the entry point for a view that already exists.
 * bind collects the three children in a fixed order and creates the holder only once every one is
 * present. Otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * Helper class using ViewBinding: one row of the dictionary dialog (item_dialog_dictionary).
 */
@SuppressWarnings("all")
public final class ItemDialogDictionaryBinding implements ViewBinding {
    /**
     * Root of the row. getRoot returns it, and it is the same object bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CLMTintableImageView itemDictionaryCheck;

    @NonNull
    public final CLMTintableImageView itemDictionaryImage;

    @NonNull
    public final CLMLabel itemDictionaryName;

    private ItemDialogDictionaryBinding(@NonNull LinearLayout rootView,
        @NonNull CLMTintableImageView itemDictionaryCheck,
        @NonNull CLMTintableImageView itemDictionaryImage, @NonNull CLMLabel itemDictionaryName) {
        this.rootView = rootView;
        this.itemDictionaryCheck = itemDictionaryCheck;
        this.itemDictionaryImage = itemDictionaryImage;
        this.itemDictionaryName = itemDictionaryName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogDictionaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new row itself rather than parent. If a parent is
        // given, it still supplies layout parameters.
        View root = inflater.inflate(R.layout.item_dialog_dictionary, parent, false);
        if (attachToParent) {
            // Called only when attachToParent is true, and a null parent then causes a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** The first of the three ids not found is the one named in the exception. */
    @NonNull
    public static ItemDialogDictionaryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id left at that view, which is how the exception
        // below knows which view was missing.
        missingId: {
            id = R.id.itemDictionaryCheck;
            CLMTintableImageView itemDictionaryCheck = ViewBindings.findChildViewById(rootView, id);
            if (itemDictionaryCheck == null) {
                break missingId;
            }

            id = R.id.itemDictionaryImage;
            CLMTintableImageView itemDictionaryImage = ViewBindings.findChildViewById(rootView, id);
            if (itemDictionaryImage == null) {
                break missingId;
            }

            id = R.id.itemDictionaryName;
            CLMLabel itemDictionaryName = ViewBindings.findChildViewById(rootView, id);
            if (itemDictionaryName == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout, and a different root type
            // throws ClassCastException.
            return new ItemDialogDictionaryBinding((LinearLayout) rootView, itemDictionaryCheck,
                itemDictionaryImage, itemDictionaryName);
        }
        // getResourceName converts the int id to its package:type/name form for the message. The
        // local reuses the label's name without conflict because labels and variables live in
        // separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes the dialog_city layout as typed final fields: title and subtitle labels, a search text
 * field, a list, and cancel and done buttons. inflate creates the tree without attaching it during
 * inflation, optionally adds it to the parent, then calls bind. bind looks up the six children by
 * id in a fixed order and throws, naming the first one not found. Only when all are present does
 * it build an instance through the private constructor.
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
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Helper class using ViewBinding.
 */
@SuppressWarnings("all")
public final class DialogCityBinding implements ViewBinding {
    /**
     * Outermost view of the layout, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CLMButton cancelButton;

    @NonNull
    public final CLMLabel dialogName;

    @NonNull
    public final EkoEditText dialogSearchEditText;

    @NonNull
    public final CLMLabel dialogSubname;

    @NonNull
    public final CLMButton doneButton;

    @NonNull
    public final EkoListView list;

    /**
     * Reached only from bind, after all six children were found, so no field is ever null.
     */
    private DialogCityBinding(@NonNull ConstraintLayout rootView, @NonNull CLMButton cancelButton,
        @NonNull CLMLabel dialogName, @NonNull EkoEditText dialogSearchEditText,
        @NonNull CLMLabel dialogSubname, @NonNull CLMButton doneButton,
        @NonNull EkoListView list) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.dialogName = dialogName;
        this.dialogSearchEditText = dialogSearchEditText;
        this.dialogSubname = dialogSubname;
        this.doneButton = doneButton;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout root itself; with true it would
        // be parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.dialog_city, parent, false);
        // parent must be non-null on this path, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCityBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // Any failed lookup breaks out of this block with id still set to that view's id, skipping
        // the return.
        missingId: {
            id = R.id.cancelButton;
            CLMButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.dialogName;
            CLMLabel dialogName = ViewBindings.findChildViewById(rootView, id);
            if (dialogName == null) {
                break missingId;
            }

            id = R.id.dialogSearchEditText;
            EkoEditText dialogSearchEditText = ViewBindings.findChildViewById(rootView, id);
            if (dialogSearchEditText == null) {
                break missingId;
            }

            id = R.id.dialogSubname;
            CLMLabel dialogSubname = ViewBindings.findChildViewById(rootView, id);
            if (dialogSubname == null) {
                break missingId;
            }

            id = R.id.doneButton;
            CLMButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            // Last of the six checks. Reaching the return below means every field has a view.
            id = R.id.list;
            EkoListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; otherwise it
            // throws ClassCastException rather than the missing-view error.
            return new DialogCityBinding((ConstraintLayout) rootView, cancelButton,
                dialogName, dialogSearchEditText, dialogSubname, doneButton, list);
        }
        // getResourceName yields a name like package:id/list, which makes the exception message
        // readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

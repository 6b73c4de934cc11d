/*
 * Binds the dialog_dictionary layout: a name label, a list, and cancel and done buttons, each held
 * in a typed final field. inflate builds the tree from the layout, optionally attaches it to a
 * parent, and passes the result to bind. bind looks up the four children in order, throws on the
 * first one missing, and otherwise builds an instance through the private constructor.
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
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Helper class using ViewBinding.
 */
@SuppressWarnings("all")
public final class DialogDictionaryBinding implements ViewBinding {
    /**
     * The root given to bind, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CLMButton cancelButton;

    @NonNull
    public final CLMLabel dialogName;

    @NonNull
    public final CLMButton doneButton;

    @NonNull
    public final EkoListView list;

    /**
     * Callable only from bind, which guarantees each argument is a found, non-null view.
     */
    private DialogDictionaryBinding(@NonNull ConstraintLayout rootView,
        @NonNull CLMButton cancelButton, @NonNull CLMLabel dialogName, @NonNull CLMButton doneButton,
        @NonNull EkoListView list) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.dialogName = dialogName;
        this.doneButton = doneButton;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving the caller to place getRoot into a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDictionaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not parent; attaching is done
        // by hand on the next lines.
        View root = inflater.inflate(R.layout.dialog_dictionary, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDictionaryBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // The block ends early on the first null lookup, and id then holds the id that failed.
        // With dialogName and list both missing, only dialogName is reported.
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

            id = R.id.doneButton;
            CLMButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.list;
            EkoListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Needs the bound root to be a ConstraintLayout; the cast fails with
            // ClassCastException otherwise.
            return new DialogDictionaryBinding((ConstraintLayout) rootView, cancelButton,
                dialogName, doneButton, list);
        }
        // Builds the message from the full resource name, such as package:id/doneButton, rather
        // than the int id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

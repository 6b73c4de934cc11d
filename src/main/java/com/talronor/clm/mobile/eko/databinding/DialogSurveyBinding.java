/*
 * Binds the dialog_survey layout: name and description labels, cancel and start buttons, and the
 * LinearLayout holding the buttons, each a typed final field. The inflate methods build the tree,
 * optionally attach it, and pass it to bind. bind fetches the five children by id in declaration
 * order and throws, naming the first missing one. When all are found, it returns a new binding
 * holding them and the root.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
public final class DialogSurveyBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound as a plain LinearLayout, so callers get layout methods on the button row rather than a
     * custom component.
     */
    @NonNull
    public final LinearLayout bottomButtonLayout;

    @NonNull
    public final CLMButton dialogSurveyCancelButton;

    @NonNull
    public final CLMLabel dialogSurveyDescription;

    @NonNull
    public final CLMLabel dialogSurveyName;

    @NonNull
    public final CLMButton dialogSurveyStartButton;

    /**
     * Private and fed only by bind, after all five lookups succeed.
     */
    private DialogSurveyBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout bottomButtonLayout, @NonNull CLMButton dialogSurveyCancelButton,
        @NonNull CLMLabel dialogSurveyDescription, @NonNull CLMLabel dialogSurveyName,
        @NonNull CLMButton dialogSurveyStartButton) {
        this.rootView = rootView;
        this.bottomButtonLayout = bottomButtonLayout;
        this.dialogSurveyCancelButton = dialogSurveyCancelButton;
        this.dialogSurveyDescription = dialogSurveyDescription;
        this.dialogSurveyName = dialogSurveyName;
        this.dialogSurveyStartButton = dialogSurveyStartButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout parameters are not
        // tied to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; with true it would
        // return parent, and the lookups in bind would run on the wrong view.
        View root = inflater.inflate(R.layout.dialog_survey, parent, false);
        // Attaching after inflation needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSurveyBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // A null lookup breaks out here with id left at that view's id, so the error code below
        // knows which one failed.
        missingId: {
            // The container is checked first, so if it and the buttons are all missing, the
            // message names bottomButtonLayout.
            id = R.id.bottomButtonLayout;
            LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonLayout == null) {
                break missingId;
            }

            id = R.id.dialogSurveyCancelButton;
            CLMButton dialogSurveyCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogSurveyCancelButton == null) {
                break missingId;
            }

            id = R.id.dialogSurveyDescription;
            CLMLabel dialogSurveyDescription = ViewBindings.findChildViewById(rootView, id);
            if (dialogSurveyDescription == null) {
                break missingId;
            }

            id = R.id.dialogSurveyName;
            CLMLabel dialogSurveyName = ViewBindings.findChildViewById(rootView, id);
            if (dialogSurveyName == null) {
                break missingId;
            }

            id = R.id.dialogSurveyStartButton;
            CLMButton dialogSurveyStartButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogSurveyStartButton == null) {
                break missingId;
            }

            // Reached only with all five views found. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new DialogSurveyBinding((ConstraintLayout) rootView, bottomButtonLayout,
                dialogSurveyCancelButton, dialogSurveyDescription, dialogSurveyName,
                dialogSurveyStartButton);
        }
        // Turns the int id into a name like package:id/dialogSurveyName for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

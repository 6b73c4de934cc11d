/*
 * Ties the survey satisfaction layout to typed references for its child views, so callers reach
 * them as fields instead of by repeated id lookups. inflate builds the view tree from
 * R.layout.screen_survey_satisfaction_srb and hands its top view to bind. bind looks up each
 * required child by id, wraps the nested transaction item in its own binding, and only then builds
 * the object. If a required view is absent, bind throws a NullPointerException naming the first
 * missing id instead of returning a partial binding. The layout's top view must be an
 * EkoSrbSurveySatisfactionScreen, and that one object is returned by getRoot and also stored in
 * screenSurveysSatisfaction.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.databinding.ItemTransactionEkoBinding;
import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionScreen;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ScreenSurveySatisfactionSrbBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, kept with the screen's own type so getRoot can return it
     * without callers casting.
     */
    @NonNull
    private final EkoSrbSurveySatisfactionScreen rootView;

    @NonNull
    public final Guideline guideline;

    /**
     * Same object as rootView: bind fills both from a cast of the view it was given, not from a
     * child lookup by id.
     */
    @NonNull
    public final EkoSrbSurveySatisfactionScreen screenSurveysSatisfaction;

    @NonNull
    public final CLMButton surveySatisfactionAdditionalButton;

    @NonNull
    public final CLMTintableImageView surveySatisfactionDissatisfiedImage;

    @NonNull
    public final ConstraintLayout surveySatisfactionDissatisfiedLayout;

    @NonNull
    public final CLMLabel surveySatisfactionDissatisfiedTitle;

    @NonNull
    public final CLMLabel surveySatisfactionEmptyStateDescription;

    @NonNull
    public final CLMTintableImageView surveySatisfactionEmptyStateImage;

    @NonNull
    public final CLMLabel surveySatisfactionEmptyStateLabel;

    @NonNull
    public final LinearLayout surveySatisfactionEmptyStateView;

    @NonNull
    public final ConstraintLayout surveySatisfactionLayout;

    @NonNull
    public final ConstraintLayout surveySatisfactionMainLayout;

    @NonNull
    public final CLMTintableImageView surveySatisfactionSatisfiedImage;

    @NonNull
    public final ConstraintLayout surveySatisfactionSatisfiedLayout;

    @NonNull
    public final CLMLabel surveySatisfactionSatisfiedTitle;

    @NonNull
    public final CLMLabel surveySatisfactionTitle;

    /**
     * Holds the binding that bind created for the included transaction view rather than the view
     * itself, so the item's children are reached through this nested object.
     */
    @NonNull
    public final ItemTransactionEkoBinding surveySatisfactionTransaction;

    /**
     * Private, so instances come only from bind, which has already checked each view; the
     * arguments are stored without further checks.
     */
    private ScreenSurveySatisfactionSrbBinding(@NonNull EkoSrbSurveySatisfactionScreen rootView,
            @NonNull Guideline guideline, @NonNull EkoSrbSurveySatisfactionScreen screenSurveysSatisfaction,
            @NonNull CLMButton surveySatisfactionAdditionalButton,
            @NonNull CLMTintableImageView surveySatisfactionDissatisfiedImage,
            @NonNull ConstraintLayout surveySatisfactionDissatisfiedLayout,
            @NonNull CLMLabel surveySatisfactionDissatisfiedTitle,
            @NonNull CLMLabel surveySatisfactionEmptyStateDescription,
            @NonNull CLMTintableImageView surveySatisfactionEmptyStateImage,
            @NonNull CLMLabel surveySatisfactionEmptyStateLabel,
            @NonNull LinearLayout surveySatisfactionEmptyStateView,
            @NonNull ConstraintLayout surveySatisfactionLayout,
            @NonNull ConstraintLayout surveySatisfactionMainLayout,
            @NonNull CLMTintableImageView surveySatisfactionSatisfiedImage,
            @NonNull ConstraintLayout surveySatisfactionSatisfiedLayout,
            @NonNull CLMLabel surveySatisfactionSatisfiedTitle, @NonNull CLMLabel surveySatisfactionTitle,
            @NonNull ItemTransactionEkoBinding surveySatisfactionTransaction) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.screenSurveysSatisfaction = screenSurveysSatisfaction;
        this.surveySatisfactionAdditionalButton = surveySatisfactionAdditionalButton;
        this.surveySatisfactionDissatisfiedImage = surveySatisfactionDissatisfiedImage;
        this.surveySatisfactionDissatisfiedLayout = surveySatisfactionDissatisfiedLayout;
        this.surveySatisfactionDissatisfiedTitle = surveySatisfactionDissatisfiedTitle;
        this.surveySatisfactionEmptyStateDescription = surveySatisfactionEmptyStateDescription;
        this.surveySatisfactionEmptyStateImage = surveySatisfactionEmptyStateImage;
        this.surveySatisfactionEmptyStateLabel = surveySatisfactionEmptyStateLabel;
        this.surveySatisfactionEmptyStateView = surveySatisfactionEmptyStateView;
        this.surveySatisfactionLayout = surveySatisfactionLayout;
        this.surveySatisfactionMainLayout = surveySatisfactionMainLayout;
        this.surveySatisfactionSatisfiedImage = surveySatisfactionSatisfiedImage;
        this.surveySatisfactionSatisfiedLayout = surveySatisfactionSatisfiedLayout;
        this.surveySatisfactionSatisfiedTitle = surveySatisfactionSatisfiedTitle;
        this.surveySatisfactionTitle = surveySatisfactionTitle;
        this.surveySatisfactionTransaction = surveySatisfactionTransaction;
    }

    /**
     * Returns the screen view that bind received, narrowed from View to
     * EkoSrbSurveySatisfactionScreen, which still satisfies the ViewBinding contract.
     */
    @Override
    @NonNull
    public EkoSrbSurveySatisfactionScreen getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the new root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static ScreenSurveySatisfactionSrbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenSurveySatisfactionSrbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own top view rather
        // than parent; parent, when given, still supplies the layout params for that view.
        View root = inflater.inflate(R.layout.screen_survey_satisfaction_srb, parent, false);
        // Attaching by hand after inflation keeps root pointing at the new view; parent must be
        // non-null whenever attachToParent is true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup and validation are left to bind, so both inflate overloads and callers holding an
        // existing view go through one path.
        return bind(root);
    }

    @NonNull
    public static ScreenSurveySatisfactionSrbBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every miss jumps past the return to the shared throw below. The lookups run in the order
        // listed, so when several views are absent the message names the earliest: a layout
        // lacking both guideline and surveySatisfactionTitle reports guideline.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A top view of another type fails here with
            // ClassCastException, but only once guideline has been found; a missing guideline is
            // reported first.
            EkoSrbSurveySatisfactionScreen screenSurveysSatisfaction = (EkoSrbSurveySatisfactionScreen) rootView;

            id = R.id.surveySatisfactionAdditionalButton;
            CLMButton surveySatisfactionAdditionalButton = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionAdditionalButton == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionDissatisfiedImage;
            CLMTintableImageView surveySatisfactionDissatisfiedImage = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionDissatisfiedImage == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionDissatisfiedLayout;
            ConstraintLayout surveySatisfactionDissatisfiedLayout = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionDissatisfiedLayout == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionDissatisfiedTitle;
            CLMLabel surveySatisfactionDissatisfiedTitle = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionDissatisfiedTitle == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionEmptyStateDescription;
            CLMLabel surveySatisfactionEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionEmptyStateDescription == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionEmptyStateImage;
            CLMTintableImageView surveySatisfactionEmptyStateImage = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionEmptyStateImage == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionEmptyStateLabel;
            CLMLabel surveySatisfactionEmptyStateLabel = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionEmptyStateLabel == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionEmptyStateView;
            LinearLayout surveySatisfactionEmptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionEmptyStateView == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionLayout;
            ConstraintLayout surveySatisfactionLayout = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionLayout == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionMainLayout;
            ConstraintLayout surveySatisfactionMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionMainLayout == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionSatisfiedImage;
            CLMTintableImageView surveySatisfactionSatisfiedImage = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionSatisfiedImage == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionSatisfiedLayout;
            ConstraintLayout surveySatisfactionSatisfiedLayout = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionSatisfiedLayout == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionSatisfiedTitle;
            CLMLabel surveySatisfactionSatisfiedTitle = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionSatisfiedTitle == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionTitle;
            CLMLabel surveySatisfactionTitle = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionTitle == null) {
                break missingId;
            }

            id = R.id.surveySatisfactionTransaction;
            // Fetched as a plain View because it only hosts the included item; its typed children
            // come from ItemTransactionEkoBinding below.
            View surveySatisfactionTransaction = ViewBindings.findChildViewById(rootView, id);
            if (surveySatisfactionTransaction == null) {
                break missingId;
            }
            // Any exception thrown while binding the nested layout propagates out of this method
            // before the outer binding is created.
            ItemTransactionEkoBinding binding_surveySatisfactionTransaction = ItemTransactionEkoBinding.bind(surveySatisfactionTransaction);

            // Reached only when every lookup above succeeded. rootView is cast again here, which
            // yields the same object already held in screenSurveysSatisfaction.
            return new ScreenSurveySatisfactionSrbBinding((EkoSrbSurveySatisfactionScreen) rootView, guideline,
                    screenSurveysSatisfaction, surveySatisfactionAdditionalButton,
                    surveySatisfactionDissatisfiedImage, surveySatisfactionDissatisfiedLayout,
                    surveySatisfactionDissatisfiedTitle, surveySatisfactionEmptyStateDescription,
                    surveySatisfactionEmptyStateImage, surveySatisfactionEmptyStateLabel,
                    surveySatisfactionEmptyStateView, surveySatisfactionLayout, surveySatisfactionMainLayout,
                    surveySatisfactionSatisfiedImage, surveySatisfactionSatisfiedLayout,
                    surveySatisfactionSatisfiedTitle, surveySatisfactionTitle, binding_surveySatisfactionTransaction);
        }
        // id still holds the value set just before the failing check, so getResourceName turns it
        // into a readable name of the form package:id/entry instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull contract, so callers never
        // receive a binding with unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

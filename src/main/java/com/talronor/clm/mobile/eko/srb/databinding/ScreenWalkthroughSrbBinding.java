/*
 * Maps the walkthrough screen layout onto typed fields: the pager and its tab indicator, the
 * toolbar and button containers, and the login, register, re-enroll, skip, language and guest
 * buttons. inflate creates R.layout.screen_walkthrough_srb, optionally adds it to a parent, and
 * delegates to bind. bind checks each required child by id, casts the top view to
 * EkoSrbWalkthroughScreen partway through, and throws a NullPointerException naming the first
 * absent id instead of returning a partial binding. The screen view is exposed twice, through
 * getRoot and through screenWalkthrough, as one object.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.walkthrough.EkoSrbWalkthroughScreen;
import com.talronor.clm.mobile.eko.util.component.EkoTabLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.walkthrough.util.WrapContentHeightViewPager;

public final class ScreenWalkthroughSrbBinding implements ViewBinding {
    @NonNull
    private final EkoSrbWalkthroughScreen rootView;

    @NonNull
    public final ConstraintLayout buttonsRoot;

    @NonNull
    public final CLMButton languageButton;

    /**
     * A ConstraintLayout child whose id is root; it is not the view returned by getRoot, which is
     * rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Same instance as rootView, taken from a cast of the bound view rather than from an id
     * lookup.
     */
    @NonNull
    public final EkoSrbWalkthroughScreen screenWalkthrough;

    /**
     * Typed as ConstraintLayout, not as a toolbar widget, so only layout methods are available
     * here without a cast.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final CLMButton visitAsGuest;

    @NonNull
    public final CLMButton walkthroughLoginButton;

    @NonNull
    public final CLMButton walkthroughReEnrollButton;

    @NonNull
    public final CLMButton walkthroughRegisterButton;

    @NonNull
    public final CLMButton walkthroughSkipButton;

    @NonNull
    public final EkoTabLayout walkthroughTabIndicator;

    @NonNull
    public final WrapContentHeightViewPager walkthroughViewPager;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private ScreenWalkthroughSrbBinding(@NonNull EkoSrbWalkthroughScreen rootView,
            @NonNull ConstraintLayout buttonsRoot, @NonNull CLMButton languageButton,
            @NonNull ConstraintLayout root, @NonNull EkoSrbWalkthroughScreen screenWalkthrough,
            @NonNull ConstraintLayout toolbar, @NonNull CLMButton visitAsGuest,
            @NonNull CLMButton walkthroughLoginButton, @NonNull CLMButton walkthroughReEnrollButton,
            @NonNull CLMButton walkthroughRegisterButton, @NonNull CLMButton walkthroughSkipButton,
            @NonNull EkoTabLayout walkthroughTabIndicator,
            @NonNull WrapContentHeightViewPager walkthroughViewPager) {
        this.rootView = rootView;
        this.buttonsRoot = buttonsRoot;
        this.languageButton = languageButton;
        this.root = root;
        this.screenWalkthrough = screenWalkthrough;
        this.toolbar = toolbar;
        this.visitAsGuest = visitAsGuest;
        this.walkthroughLoginButton = walkthroughLoginButton;
        this.walkthroughReEnrollButton = walkthroughReEnrollButton;
        this.walkthroughRegisterButton = walkthroughRegisterButton;
        this.walkthroughSkipButton = walkthroughSkipButton;
        this.walkthroughTabIndicator = walkthroughTabIndicator;
        this.walkthroughViewPager = walkthroughViewPager;
    }

    @Override
    @NonNull
    public EkoSrbWalkthroughScreen getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenWalkthroughSrbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenWalkthroughSrbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own top view instead of parent,
        // which bind needs; parent still provides layout params.
        View root = inflater.inflate(R.layout.screen_walkthrough_srb, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenWalkthroughSrbBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Misses break out to the shared throw with id left at the failed lookup. Checks follow
        // this order, so a layout lacking both walkthroughSkipButton and walkthroughViewPager
        // reports walkthroughSkipButton.
        missingId: {
            id = R.id.buttonsRoot;
            ConstraintLayout buttonsRoot = ViewBindings.findChildViewById(rootView, id);
            if (buttonsRoot == null) {
                break missingId;
            }

            id = R.id.languageButton;
            CLMButton languageButton = ViewBindings.findChildViewById(rootView, id);
            if (languageButton == null) {
                break missingId;
            }

            id = R.id.root;
            ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            // Cast only after buttonsRoot, languageButton and root are found: a top view of the
            // wrong type throws ClassCastException here, while a missing one of those three is
            // reported first.
            EkoSrbWalkthroughScreen screenWalkthrough = (EkoSrbWalkthroughScreen) rootView;

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.visitAsGuest;
            CLMButton visitAsGuest = ViewBindings.findChildViewById(rootView, id);
            if (visitAsGuest == null) {
                break missingId;
            }

            id = R.id.walkthroughLoginButton;
            CLMButton walkthroughLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughLoginButton == null) {
                break missingId;
            }

            id = R.id.walkthroughReEnrollButton;
            CLMButton walkthroughReEnrollButton = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughReEnrollButton == null) {
                break missingId;
            }

            id = R.id.walkthroughRegisterButton;
            CLMButton walkthroughRegisterButton = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughRegisterButton == null) {
                break missingId;
            }

            id = R.id.walkthroughSkipButton;
            CLMButton walkthroughSkipButton = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughSkipButton == null) {
                break missingId;
            }

            id = R.id.walkthroughTabIndicator;
            EkoTabLayout walkthroughTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughTabIndicator == null) {
                break missingId;
            }

            id = R.id.walkthroughViewPager;
            WrapContentHeightViewPager walkthroughViewPager = ViewBindings.findChildViewById(rootView, id);
            if (walkthroughViewPager == null) {
                break missingId;
            }

            // Casting rootView again yields the object already stored in screenWalkthrough, so
            // both that field and getRoot refer to the same screen.
            return new ScreenWalkthroughSrbBinding((EkoSrbWalkthroughScreen) rootView, buttonsRoot,
                    languageButton, root, screenWalkthrough, toolbar, visitAsGuest, walkthroughLoginButton,
                    walkthroughReEnrollButton, walkthroughRegisterButton, walkthroughSkipButton,
                    walkthroughTabIndicator, walkthroughViewPager);
        }
        // Turns the failed id into a resource name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull promise, so callers never see a
        // binding with unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

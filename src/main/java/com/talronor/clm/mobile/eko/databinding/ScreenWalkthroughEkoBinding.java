/*
 * Binds the screen_walkthrough_eko layout, rooted at an EkoWalkthroughScreen, to a toolbar layout,
 * a language button, login, register, guest and skip buttons, a tab indicator and a view pager.
 * Either inflate overload builds the tree and passes it to bind. bind checks the 10 child ids in
 * field order, casts the root partway through, and throws with the resource name of the first
 * absent child. Otherwise it hands all views to the private constructor. screenWalkthrough and
 * getRoot both give the root itself.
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
import com.talronor.clm.mobile.eko.util.component.EkoTabLayout;
import com.talronor.clm.mobile.eko.walkthrough.EkoWalkthroughScreen;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.walkthrough.util.WrapContentHeightViewPager;

public final class ScreenWalkthroughEkoBinding implements ViewBinding {
  @NonNull
  private final EkoWalkthroughScreen rootView;

  @NonNull
  public final ConstraintLayout buttonsRoot;

  @NonNull
  public final CLMButton languageButton;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by an id lookup.
   */
  @NonNull
  public final EkoWalkthroughScreen screenWalkthrough;

  /**
   * Typed as a plain ConstraintLayout, unlike the EkoToolbar fields in the other bindings here, so
   * only ConstraintLayout methods are available through it.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final CLMButton visitAsGuest;

  @NonNull
  public final CLMButton walkthroughLoginButton;

  @NonNull
  public final CLMButton walkthroughRegisterButton;

  @NonNull
  public final ConstraintLayout walkthroughRoot;

  @NonNull
  public final CLMButton walkthroughSkipButton;

  @NonNull
  public final EkoTabLayout walkthroughTabIndicator;

  /**
   * The tab indicator above is bound as a separate field; this class only stores both views and
   * does not connect them.
   */
  @NonNull
  public final WrapContentHeightViewPager walkthroughViewPager;

  private ScreenWalkthroughEkoBinding(@NonNull EkoWalkthroughScreen rootView,
      @NonNull ConstraintLayout buttonsRoot, @NonNull CLMButton languageButton,
      @NonNull EkoWalkthroughScreen screenWalkthrough, @NonNull ConstraintLayout toolbar,
      @NonNull CLMButton visitAsGuest, @NonNull CLMButton walkthroughLoginButton,
      @NonNull CLMButton walkthroughRegisterButton, @NonNull ConstraintLayout walkthroughRoot,
      @NonNull CLMButton walkthroughSkipButton, @NonNull EkoTabLayout walkthroughTabIndicator,
      @NonNull WrapContentHeightViewPager walkthroughViewPager) {
    this.rootView = rootView;
    this.buttonsRoot = buttonsRoot;
    this.languageButton = languageButton;
    this.screenWalkthrough = screenWalkthrough;
    this.toolbar = toolbar;
    this.visitAsGuest = visitAsGuest;
    this.walkthroughLoginButton = walkthroughLoginButton;
    this.walkthroughRegisterButton = walkthroughRegisterButton;
    this.walkthroughRoot = walkthroughRoot;
    this.walkthroughSkipButton = walkthroughSkipButton;
    this.walkthroughTabIndicator = walkthroughTabIndicator;
    this.walkthroughViewPager = walkthroughViewPager;
  }

  @Override
  @NonNull
  public EkoWalkthroughScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenWalkthroughEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenWalkthroughEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps parent's layout params while
    // deferring attachment. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.screen_walkthrough_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the inflated EkoWalkthroughScreen, with all 10 required ids found
   * beneath it.
   */
  @NonNull
  public static ScreenWalkthroughEkoBinding bind(@NonNull View rootView) {
    int id;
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

      // The root cast sits after the first two lookups. A missing buttonsRoot or languageButton is
      // therefore reported as a missing view even when the root class is wrong. A wrong root with
      // both present throws ClassCastException here.
      EkoWalkthroughScreen screenWalkthrough = (EkoWalkthroughScreen) rootView;

      // R.id.toolbar also appears in the other bindings here, but the search is limited to views
      // below this rootView, so only this layout's view with that id is found.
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

      id = R.id.walkthroughRegisterButton;
      CLMButton walkthroughRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughRegisterButton == null) {
        break missingId;
      }

      id = R.id.walkthroughRoot;
      ConstraintLayout walkthroughRoot = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughRoot == null) {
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

      // rootView is cast again although screenWalkthrough already holds the cast; both arguments
      // refer to the same object.
      return new ScreenWalkthroughEkoBinding((EkoWalkthroughScreen) rootView, buttonsRoot,
          languageButton, screenWalkthrough, toolbar, visitAsGuest, walkthroughLoginButton,
          walkthroughRegisterButton, walkthroughRoot, walkthroughSkipButton, walkthroughTabIndicator,
          walkthroughViewPager);
    }
    // If both walkthroughLoginButton and walkthroughViewPager are missing, the message names
    // walkthroughLoginButton, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

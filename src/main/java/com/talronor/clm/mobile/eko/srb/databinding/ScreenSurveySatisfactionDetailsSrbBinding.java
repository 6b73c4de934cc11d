/*
 * Binds the satisfaction survey details layout to typed references for its back and next buttons,
 * their container, a progress bar, a question counter label, a toolbar and a CLMViewPager. inflate
 * creates the tree and hands the root to bind. bind looks the seven views up by id in a fixed
 * order, stops at the first one not found and throws a NullPointerException carrying that id's
 * resource name. On success the root is cast to EkoSrbSurveySatisfactionDetailsScreen, which
 * getRoot returns.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.detail.EkoSrbSurveySatisfactionDetailsScreen;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.presentation.CLMViewPager;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar;

public final class ScreenSurveySatisfactionDetailsSrbBinding implements ViewBinding {
  /**
   * The root, cast to the screen type and kept private; getRoot is its only accessor.
   */
  @NonNull
  private final EkoSrbSurveySatisfactionDetailsScreen rootView;

  @NonNull
  public final CLMButton backButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CLMProgressBar loader;

  @NonNull
  public final CLMButton nextButton;

  @NonNull
  public final CLMLabel questionCounterLabel;

  @NonNull
  public final EkoToolbar toolbar;

  /**
   * Typed as CLMViewPager rather than a plain ViewPager, so the view under this id must be of that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CLMViewPager viewPager;

  /**
   * Private; instances come only from bind, after each argument has been checked non-null.
   */
  private ScreenSurveySatisfactionDetailsSrbBinding(
      @NonNull EkoSrbSurveySatisfactionDetailsScreen rootView, @NonNull CLMButton backButton,
      @NonNull LinearLayout buttonsLayout, @NonNull CLMProgressBar loader,
      @NonNull CLMButton nextButton, @NonNull CLMLabel questionCounterLabel,
      @NonNull EkoToolbar toolbar, @NonNull CLMViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonsLayout = buttonsLayout;
    this.loader = loader;
    this.nextButton = nextButton;
    this.questionCounterLabel = questionCounterLabel;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public EkoSrbSurveySatisfactionDetailsScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSurveySatisfactionDetailsSrbBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSurveySatisfactionDetailsSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.screen_survey_satisfaction_details_srb, parent, false);
    // Requires a non-null parent when true; the root is added before bind runs, so it stays
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSurveySatisfactionDetailsSrbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is recorded before its lookup, and the break leaves the block with that id still
    // held: if loader is missing, id equals R.id.loader, while backButton and buttonsLayout have
    // already passed.
    missingId: {
      id = R.id.backButton;
      CLMButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      CLMProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nextButton;
      CLMButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.questionCounterLabel;
      CLMLabel questionCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionCounterLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CLMViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast then fails with a
      // ClassCastException if the root is of another type.
      return new ScreenSurveySatisfactionDetailsSrbBinding((EkoSrbSurveySatisfactionDetailsScreen) rootView, backButton, buttonsLayout, loader, nextButton, questionCounterLabel, toolbar, viewPager);
    }
    // Resolves the id to its resource name for the message; an id unknown to these resources would
    // raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

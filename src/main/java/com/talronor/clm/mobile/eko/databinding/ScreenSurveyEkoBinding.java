/*
 * Binds the survey details layout, whose root is an EkoSurveyDetailsScreen. The inflate overloads
 * build the tree and hand its root to bind. bind looks up seven children (back and next buttons,
 * their container, a progress bar, a counter label, toolbar and pager) and passes them to the
 * private constructor. Because every field is final, the binding shows the same views for its
 * whole life.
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
import com.talronor.clm.mobile.eko.survey.detail.EkoSurveyDetailsScreen;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.presentation.CLMViewPager;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar;

public final class ScreenSurveyEkoBinding implements ViewBinding {
  /**
   * Typed as the screen class, which lets getRoot return it without a cast.
   */
  @NonNull
  private final EkoSurveyDetailsScreen rootView;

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

  @NonNull
  public final CLMViewPager viewPager;

  /**
   * Called only from bind, with arguments in declaration order.
   */
  private ScreenSurveyEkoBinding(@NonNull EkoSurveyDetailsScreen rootView,
      @NonNull CLMButton backButton, @NonNull LinearLayout buttonsLayout,
      @NonNull CLMProgressBar loader, @NonNull CLMButton nextButton,
      @NonNull CLMLabel questionCounterLabel, @NonNull EkoToolbar toolbar,
      @NonNull CLMViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonsLayout = buttonsLayout;
    this.loader = loader;
    this.nextButton = nextButton;
    this.questionCounterLabel = questionCounterLabel;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Returns the object that was passed to bind, typed as the screen.
   */
  @Override
  @NonNull
  public EkoSurveyDetailsScreen getRoot() {
    return rootView;
  }

  /**
   * Gives the root no parent, so it carries no parent layout params.
   */
  @NonNull
  public static ScreenSurveyEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ScreenSurveyEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The root is added by hand in the next step when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.screen_survey_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes this throw after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * A view with the expected ID but a different class fails at its cast with ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public static ScreenSurveyEkoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // Leaving this block through a break skips the return, and id then holds the ID that failed.
    missingId: {
      id = R.id.backButton;
      CLMButton backButton = (CLMButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      CLMProgressBar loader = (CLMProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nextButton;
      CLMButton nextButton = (CLMButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.questionCounterLabel;
      CLMLabel questionCounterLabel = (CLMLabel) ViewBindings.findChildViewById(rootView, id);
      if (questionCounterLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = (EkoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CLMViewPager viewPager = (CLMViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed.
      return new ScreenSurveyEkoBinding((EkoSurveyDetailsScreen) rootView, backButton, buttonsLayout,
          loader, nextButton, questionCounterLabel, toolbar, viewPager);
    }
    // Example: if backButton and buttonsLayout are found but loader is not, id is R.id.loader and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the survey list layout, whose root is itself the EkoSurveyListScreen. bind checks for two
 * children, the list and the toolbar, after casting the root. It stores the root twice, once for
 * getRoot and once as the public screenSurveys field. inflate creates the tree and routes it
 * through bind like the other screen bindings.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.survey.EkoSurveyListScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;

public final class ScreenSurveyListEkoBinding implements ViewBinding {
  @NonNull
  private final EkoSurveyListScreen rootView;

  /**
   * Holds the same object as rootView. It is exposed publicly because the layout's root carries an
   * ID of its own.
   */
  @NonNull
  public final EkoSurveyListScreen screenSurveys;

  @NonNull
  public final EkoListView surveyList;

  @NonNull
  public final EkoToolbar toolbar;

  /**
   * bind passes the identical root reference for both rootView and screenSurveys.
   */
  private ScreenSurveyListEkoBinding(@NonNull EkoSurveyListScreen rootView,
      @NonNull EkoSurveyListScreen screenSurveys, @NonNull EkoListView surveyList,
      @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.screenSurveys = screenSurveys;
    this.surveyList = surveyList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoSurveyListScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSurveyListEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSurveyListEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_survey_list_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only surveyList and toolbar can be reported missing, because the root itself is never looked
   * up.
   */
  @NonNull
  public static ScreenSurveyListEkoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before either child is checked.
      EkoSurveyListScreen screenSurveys = (EkoSurveyListScreen) rootView;

      // id is first set here, before any break, so the throw below always names a real lookup.
      id = R.id.surveyList;
      EkoListView surveyList = (EkoListView) ViewBindings.findChildViewById(rootView, id);
      if (surveyList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = (EkoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time here, giving the constructor the same reference twice.
      return new ScreenSurveyListEkoBinding((EkoSurveyListScreen) rootView, screenSurveys, surveyList,
          toolbar);
    }
    // Example: if surveyList exists but toolbar does not, id is R.id.toolbar and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

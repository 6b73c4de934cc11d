/*
 * Binds the survey list layout, whose root is itself the EkoSrbSurveyListScreen, to typed
 * references. inflate creates the tree, and bind checks for the one required child list, failing
 * with a NullPointerException that names the missing id.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.survey.EkoSrbSurveyListScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;

public final class ScreenSurveyListSrbBinding implements ViewBinding {
  @NonNull
  private final EkoSrbSurveyListScreen rootView;

  /**
   * The same object as rootView: bind assigns both from a single cast of the root.
   */
  @NonNull
  public final EkoSrbSurveyListScreen screenSurveys;

  @NonNull
  public final EkoListView surveyList;

  private ScreenSurveyListSrbBinding(@NonNull EkoSrbSurveyListScreen rootView,
      @NonNull EkoSrbSurveyListScreen screenSurveys, @NonNull EkoListView surveyList) {
    this.rootView = rootView;
    this.screenSurveys = screenSurveys;
    this.surveyList = surveyList;
  }

  @Override
  @NonNull
  public EkoSrbSurveyListScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSurveyListSrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSurveyListSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true the view is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_survey_list_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSurveyListSrbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup and sets no id, so a root of the wrong type fails with a
      // ClassCastException rather than the missing-view error.
      EkoSrbSurveyListScreen screenSurveys = (EkoSrbSurveyListScreen) rootView;

      // This is the only id checked, so any missing-view message from this method names
      // surveyList.
      id = R.id.surveyList;
      EkoListView surveyList = ViewBindings.findChildViewById(rootView, id);
      if (surveyList == null) {
        break missingId;
      }

      return new ScreenSurveyListSrbBinding((EkoSrbSurveyListScreen) rootView, screenSurveys,
          surveyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

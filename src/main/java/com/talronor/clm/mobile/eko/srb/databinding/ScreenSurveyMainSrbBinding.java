/*
 * Binds the main survey screen layout to typed references for its toolbar, tab layout, tab
 * container and view pager. inflate builds the tree without letting the inflater attach it and
 * passes the root to bind. bind looks each view up by id in a fixed order and throws a
 * NullPointerException naming the first id not found. The root must be an EkoSrbMainSurveyScreen,
 * because bind casts it.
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
import androidx.viewpager.widget.ViewPager;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.survey.EkoSrbMainSurveyScreen;
import com.talronor.clm.mobile.eko.util.component.EkoTabLayout;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;

public final class ScreenSurveyMainSrbBinding implements ViewBinding {
  @NonNull
  private final EkoSrbMainSurveyScreen rootView;

  @NonNull
  public final EkoTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutRoot;

  @NonNull
  public final EkoToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ScreenSurveyMainSrbBinding(@NonNull EkoSrbMainSurveyScreen rootView,
      @NonNull EkoTabLayout tabLayout, @NonNull ConstraintLayout tabLayoutRoot,
      @NonNull EkoToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabLayoutRoot = tabLayoutRoot;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public EkoSrbMainSurveyScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSurveyMainSrbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params from any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSurveyMainSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_survey_main_srb, parent, false);
    // parent must be non-null here; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSurveyMainSrbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so the break carries the failing id out to the message built
    // after the block.
    missingId: {
      // Lookups run in the order tabLayout, tabLayoutRoot, toolbar, viewPager; with both toolbar
      // and viewPager absent, the error names toolbar.
      id = R.id.tabLayout;
      EkoTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutRoot;
      ConstraintLayout tabLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing view is reported before a wrong root type
      // would be.
      return new ScreenSurveyMainSrbBinding((EkoSrbMainSurveyScreen) rootView, tabLayout,
          tabLayoutRoot, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

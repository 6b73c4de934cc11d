/*
 * Binds the layout view_hero_image_dashboard_component, whose outer view is a LinearLayout, to
 * three children: a CLMListView, a ConstraintLayout and a CircleIndicator2. inflate creates the
 * tree and defers to bind. bind resolves the three ids in order and either returns a complete
 * binding or throws naming the first missing id.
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
import com.talronor.clm.mobileapp.core.presentation.CLMListView;

import me.relex.circleindicator.CircleIndicator2;

public final class ViewHeroImageDashboardComponentBinding implements ViewBinding {
  /**
   * Unlike the header bindings, the outer view here is a LinearLayout, so getRoot returns that
   * type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CLMListView heroImageDashboardComponentList;

  @NonNull
  public final ConstraintLayout heroImageDashboardComponentMainLayout;

  @NonNull
  public final CircleIndicator2 indicator;

  /**
   * Reached only from bind once all three children are found.
   */
  private ViewHeroImageDashboardComponentBinding(@NonNull LinearLayout rootView,
      @NonNull CLMListView heroImageDashboardComponentList,
      @NonNull ConstraintLayout heroImageDashboardComponentMainLayout,
      @NonNull CircleIndicator2 indicator) {
    this.rootView = rootView;
    this.heroImageDashboardComponentList = heroImageDashboardComponentList;
    this.heroImageDashboardComponentMainLayout = heroImageDashboardComponentMainLayout;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeroImageDashboardComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; the root is added manually
   * afterwards, so a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ViewHeroImageDashboardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hero_image_dashboard_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeroImageDashboardComponentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The list is checked first, then the main layout, then the indicator; a tree missing all
    // three reports heroImageDashboardComponentList.
    missingId: {
      id = R.id.heroImageDashboardComponentList;
      CLMListView heroImageDashboardComponentList = ViewBindings.findChildViewById(rootView, id);
      if (heroImageDashboardComponentList == null) {
        break missingId;
      }

      id = R.id.heroImageDashboardComponentMainLayout;
      ConstraintLayout heroImageDashboardComponentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (heroImageDashboardComponentMainLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new ViewHeroImageDashboardComponentBinding((LinearLayout) rootView,
          heroImageDashboardComponentList, heroImageDashboardComponentMainLayout, indicator);
    }
    // Turns the id of the failed lookup into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

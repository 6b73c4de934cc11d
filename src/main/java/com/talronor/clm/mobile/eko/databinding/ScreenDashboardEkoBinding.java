/*
 * Binds the screen_dashboard_eko layout for the dashboard screen. The root is typed as
 * EkoDashboardScreen, and two descendants, a list and a CoordinatorLayout, are found by id and
 * held in final fields. Creating the binding always goes through bind, whether from either inflate
 * overload or from an existing view. bind fails fast with a NullPointerException naming the first
 * id absent from the tree.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.dashboard.EkoDashboardScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;

public final class ScreenDashboardEkoBinding implements ViewBinding {
  @NonNull
  private final EkoDashboardScreen rootView;

  @NonNull
  public final EkoListView dashboardList;

  @NonNull
  public final CoordinatorLayout dashboardMainLayout;

  private ScreenDashboardEkoBinding(@NonNull EkoDashboardScreen rootView,
      @NonNull EkoListView dashboardList, @NonNull CoordinatorLayout dashboardMainLayout) {
    this.rootView = rootView;
    this.dashboardList = dashboardList;
    this.dashboardMainLayout = dashboardMainLayout;
  }

  @Override
  @NonNull
  public EkoDashboardScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDashboardEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent; the root then carries no container
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDashboardEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView after inflation keeps the inflated root as the value given to bind; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_dashboard_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDashboardEkoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.dashboardList;
      EkoListView dashboardList = ViewBindings.findChildViewById(rootView, id);
      if (dashboardList == null) {
        break missingId;
      }

      // dashboardMainLayout must sit below the root, not be the root itself, since
      // findChildViewById looks only through the children under rootView.
      id = R.id.dashboardMainLayout;
      CoordinatorLayout dashboardMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMainLayout == null) {
        break missingId;
      }

      return new ScreenDashboardEkoBinding((EkoDashboardScreen) rootView, dashboardList,
          dashboardMainLayout);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_network_connection_dashboard_component_eko, a layout with no id-bound children, so
 * the holder carries only its ConstraintLayout root. inflate builds the view and then delegates to
 * bind, which needs nothing more than a non-null root of that type.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talronor.clm.mobile.eko.R;

public final class ViewNetworkConnectionDashboardComponentEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewNetworkConnectionDashboardComponentEkoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkConnectionDashboardComponentEkoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetworkConnectionDashboardComponentEkoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_network_connection_dashboard_component_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworkConnectionDashboardComponentEkoBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail first, so this check is the only guard. A null root
    // throws with the message rootView right away.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is changed to a type other than
    // ConstraintLayout.
    return new ViewNetworkConnectionDashboardComponentEkoBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds the SwitchCompat and its CLMLabel from view_clm_switch_eko against the parent they are
 * inflated into. inflate requires that parent, inflates into it and binds it. bind can also be
 * used alone on a parent that already holds the views.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * The layout's views are merged into the EkoSwitch itself, so the binding's root is the parent
 * given to inflate or bind.
 */
public final class ViewClmSwitchEkoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat clmSwitch;

  @NonNull
  public final CLMLabel clmSwitchText;

  private ViewClmSwitchEkoBinding(@NonNull View rootView, @NonNull SwitchCompat clmSwitch,
      @NonNull CLMLabel clmSwitchText) {
    this.rootView = rootView;
    this.clmSwitch = clmSwitch;
    this.clmSwitchText = clmSwitchText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClmSwitchEkoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name when a Java caller passes null despite @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent. The return value is not needed because parent is
    // bound next.
    inflater.inflate(R.layout.view_clm_switch_eko, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewClmSwitchEkoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is checked before its label, so if both are missing the error names clmSwitch.
      id = R.id.clmSwitch;
      SwitchCompat clmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clmSwitch == null) {
        break missingId;
      }

      id = R.id.clmSwitchText;
      CLMLabel clmSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (clmSwitchText == null) {
        break missingId;
      }

      return new ViewClmSwitchEkoBinding(rootView, clmSwitch, clmSwitchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

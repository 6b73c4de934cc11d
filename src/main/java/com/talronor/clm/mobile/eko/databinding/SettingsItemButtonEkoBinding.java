/*
 * Binds a settings row shown as a button, a ConstraintLayout holding one title label. Only the
 * three-argument inflate is provided, and it passes the new tree to bind. bind requires the title
 * label and a ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/** The views of settings_item_button_eko. */
public final class SettingsItemButtonEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guaranteed non-null, because bind throws before construction when the title is absent.
   */
  @NonNull
  public final CLMLabel settingsButtonTitle;

  private SettingsItemButtonEkoBinding(@NonNull ConstraintLayout rootView, @NonNull CLMLabel settingsButtonTitle) {
    this.rootView = rootView;
    this.settingsButtonTitle = settingsButtonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemButtonEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row rather than parent because attachToRoot is false. addView then attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.settings_item_button_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemButtonEkoBinding bind(@NonNull View rootView) {
    int id;
    // id is declared before the block so the failure path below can still read it.
    missingId: {
      id = R.id.settingsButtonTitle;
      CLMLabel settingsButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonTitle == null) {
        break missingId;
      }
      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new SettingsItemButtonEkoBinding((ConstraintLayout) rootView, settingsButtonTitle);
    }
    // Reached only via the break, and it names the title's id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a settings row that shows a title and a value as two labels under a ConstraintLayout root.
 * The three-argument inflate delegates to bind. bind checks the title first, then the value, and
 * creates the instance only when both exist.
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

/** The views of settings_item_value_eko. */
public final class SettingsItemValueEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Title and value share the type CLMLabel and differ only in the ids bind uses,
   * R.id.itemSettingsTitle and R.id.itemSettingsValue.
   */
  @NonNull
  public final CLMLabel itemSettingsTitle;

  @NonNull
  public final CLMLabel itemSettingsValue;

  /**
   * Both labels are CLMLabel, so swapping these arguments compiles but shows the value in the
   * title's place. The order must match the call in bind.
   */
  private SettingsItemValueEkoBinding(@NonNull ConstraintLayout rootView, @NonNull CLMLabel itemSettingsTitle, @NonNull CLMLabel itemSettingsValue) {
    this.rootView = rootView;
    this.itemSettingsTitle = itemSettingsTitle;
    this.itemSettingsValue = itemSettingsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemValueEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the result the row itself. The row is attached to parent only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.settings_item_value_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemValueEkoBinding bind(@NonNull View rootView) {
    int id;
    // A row missing both labels is reported as missing itemSettingsTitle, the first to be checked.
    missingId: {
      id = R.id.itemSettingsTitle;
      CLMLabel itemSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsTitle == null) {
        break missingId;
      }
      id = R.id.itemSettingsValue;
      CLMLabel itemSettingsValue = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsValue == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SettingsItemValueEkoBinding((ConstraintLayout) rootView, itemSettingsTitle, itemSettingsValue);
    }
    // id holds whichever lookup failed last, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

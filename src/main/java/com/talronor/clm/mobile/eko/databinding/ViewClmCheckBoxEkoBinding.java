/*
 * Inflates view_clm_check_box_eko, or binds a copy that is already inflated, and returns the root
 * LinearLayout with its one CheckBox. Both inflate overloads end in bind, so every path shares the
 * same id check.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;

/**
 * Binds the check box of view_clm_check_box_eko, the layout EkoCheckBox inflates into itself; the
 * layout's root LinearLayout is the binding's root.
 */
public final class ViewClmCheckBoxEkoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox clmCheckBox;

  private ViewClmCheckBoxEkoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox clmCheckBox) {
    this.rootView = rootView;
    this.clmCheckBox = clmCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClmCheckBoxEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClmCheckBoxEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_clm_check_box_eko, parent, false);
    // parent is used for addView only when attachToParent is true, so a null parent fails there in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClmCheckBoxEkoBinding bind(@NonNull View rootView) {
    int id;
    // With a single id the labeled block has one exit: a missing clmCheckBox jumps to the throw
    // below.
    missingId: {
      id = R.id.clmCheckBox;
      CheckBox clmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (clmCheckBox == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException if it is
      // not.
      return new ViewClmCheckBoxEkoBinding((LinearLayout) rootView, clmCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

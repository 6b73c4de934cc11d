/*
 * Wraps view_clm_radio_button in a binding that exposes its root LinearLayout and the
 * AppCompatRadioButton inside it. Both inflate overloads create a new root and pass it to bind,
 * which checks the one required id.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;

/**
 * Binds the radio button of view_clm_radio_button, the layout EkoRadioButton inflates into itself;
 * the layout's root LinearLayout is the binding's root.
 */
public final class ViewClmRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton clmRadioButton;

  private ViewClmRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton clmRadioButton) {
    this.rootView = rootView;
    this.clmRadioButton = clmRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClmRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClmRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, which leaves the choice of attaching to the caller.
    // If attachToParent is true and parent is null, the call fails on addView.
    View root = inflater.inflate(R.layout.view_clm_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClmRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If clmRadioButton is absent, the block is left with id set to it, and the code after the
      // block throws.
      id = R.id.clmRadioButton;
      AppCompatRadioButton clmRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (clmRadioButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root has another type throws
      // ClassCastException here.
      return new ViewClmRadioButtonBinding((LinearLayout) rootView, clmRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

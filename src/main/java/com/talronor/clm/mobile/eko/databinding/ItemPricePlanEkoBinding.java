/*
 * Binds the item_price_plan_eko layout, whose root is a ConstraintLayout, to three required
 * children: two labels and a radio button of the module's EkoRadioButton type. Views arrive either
 * through inflate, which inflates without attaching and then binds, or directly through bind on an
 * existing tree. bind finds all three by ID before the constructor runs, so the public fields are
 * set once and never reassigned. A missing view aborts with a NullPointerException naming it.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.util.component.EkoRadioButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ItemPricePlanEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel pricePlanDescription;

  /**
   * The view under this ID must be an EkoRadioButton or a subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final EkoRadioButton pricePlanRadioButton;

  @NonNull
  public final CLMLabel pricePlanValue;

  private ItemPricePlanEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel pricePlanDescription, @NonNull EkoRadioButton pricePlanRadioButton,
      @NonNull CLMLabel pricePlanValue) {
    this.rootView = rootView;
    this.pricePlanDescription = pricePlanDescription;
    this.pricePlanRadioButton = pricePlanRadioButton;
    this.pricePlanValue = pricePlanValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricePlanEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePlanEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which is what bind
    // expects to cast.
    View root = inflater.inflate(R.layout.item_price_plan_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePlanEkoBinding bind(@NonNull View rootView) {
    int id;
    // If pricePlanDescription and pricePlanValue are both missing, the first lookup already breaks
    // out, and the error names pricePlanDescription only.
    missingId: {
      id = R.id.pricePlanDescription;
      CLMLabel pricePlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (pricePlanDescription == null) {
        break missingId;
      }

      id = R.id.pricePlanRadioButton;
      EkoRadioButton pricePlanRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (pricePlanRadioButton == null) {
        break missingId;
      }

      id = R.id.pricePlanValue;
      CLMLabel pricePlanValue = ViewBindings.findChildViewById(rootView, id);
      if (pricePlanValue == null) {
        break missingId;
      }

      return new ItemPricePlanEkoBinding((ConstraintLayout) rootView, pricePlanDescription,
          pricePlanRadioButton, pricePlanValue);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

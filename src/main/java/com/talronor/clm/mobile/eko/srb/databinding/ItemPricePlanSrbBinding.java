/*
 * Binds the price-plan row layout and keeps direct references to its description label, its radio
 * button and its value label, so callers never search the tree again. Both inflate overloads build
 * the view tree and pass it to bind; bind can also be called alone on a row that was inflated
 * elsewhere. bind looks up the three children by id and fills every field once through the private
 * constructor.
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

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.util.component.EkoRadioButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ItemPricePlanSrbBinding implements ViewBinding {
  /**
   * Top of the row; getRoot returns it so the row can be added to a container or list.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel pricePlanDescription;

  @NonNull
  public final EkoRadioButton pricePlanRadioButton;

  @NonNull
  public final CLMLabel pricePlanValue;

  private ItemPricePlanSrbBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemPricePlanSrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePlanSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and attaching happens through addView below, so
    // passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_plan_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePlanSrbBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new ItemPricePlanSrbBinding((ConstraintLayout) rootView, pricePlanDescription,
          pricePlanRadioButton, pricePlanValue);
    }
    // Only the first missing id is reported: if pricePlanRadioButton and pricePlanValue are both
    // absent, id still holds R.id.pricePlanRadioButton here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

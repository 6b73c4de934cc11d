/*
 * Holds typed references to the root and the three required views of the basket-or-continue bottom
 * sheet. The inflate overloads create the view hierarchy and pass it to bind, which looks up each
 * view by id and builds the binding, so every instance has all its fields non-null.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Binds bottom_sheet_basket_or_continue: after adding to the basket: how many items it holds, go to the basket or continue.
 */
public final class BottomSheetBasketOrContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CLMLabel basketOrContinueDescription;

  @NonNull
  public final CLMButton basketOrContinueBasketButton;

  @NonNull
  public final CLMButton basketOrContinueContinueButton;

  private BottomSheetBasketOrContinueBinding(@NonNull LinearLayout rootView, @NonNull CLMLabel basketOrContinueDescription, @NonNull CLMButton basketOrContinueBasketButton, @NonNull CLMButton basketOrContinueContinueButton) {
    this.rootView = rootView;
    this.basketOrContinueDescription = basketOrContinueDescription;
    this.basketOrContinueBasketButton = basketOrContinueBasketButton;
    this.basketOrContinueContinueButton = basketOrContinueContinueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBasketOrContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBasketOrContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams. Attaching is
    // false here and is done by addView below, so the root handed to bind is the inflated layout
    // and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_basket_or_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBasketOrContinueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of the labelled block leaves the
    // id of the first missing view, checked in the order description, basket button, continue
    // button.
    missingId: {
      id = R.id.basketOrContinueDescription;
      CLMLabel basketOrContinueDescription = ViewBindings.findChildViewById(rootView, id);
      if (basketOrContinueDescription == null) {
        break missingId;
      }
      id = R.id.basketOrContinueBasketButton;
      CLMButton basketOrContinueBasketButton = ViewBindings.findChildViewById(rootView, id);
      if (basketOrContinueBasketButton == null) {
        break missingId;
      }
      id = R.id.basketOrContinueContinueButton;
      CLMButton basketOrContinueContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (basketOrContinueContinueButton == null) {
        break missingId;
      }
      return new BottomSheetBasketOrContinueBinding((LinearLayout) rootView, basketOrContinueDescription, basketOrContinueBasketButton, basketOrContinueContinueButton);
    }
    // Turns the numeric id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

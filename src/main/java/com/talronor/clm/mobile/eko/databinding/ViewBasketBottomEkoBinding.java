/*
 * Wraps the view_basket_bottom_eko layout in a binding that holds its root LinearLayout and three
 * children found by id. inflate builds the tree and hands it to bind, which returns the binding
 * only when all three ids resolve and throws otherwise.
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
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Binds view_basket_bottom_eko: the basket total, or why it cannot be ordered.
 */
public final class ViewBasketBottomEkoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CLMLabel basketCheckoutErrorText;

  @NonNull
  public final LinearLayout basketCheckoutTotal;

  @NonNull
  public final CLMLabel basketPrice;

  private ViewBasketBottomEkoBinding(@NonNull LinearLayout rootView, @NonNull CLMLabel basketCheckoutErrorText, @NonNull LinearLayout basketCheckoutTotal, @NonNull CLMLabel basketPrice) {
    this.rootView = rootView;
    this.basketCheckoutErrorText = basketCheckoutErrorText;
    this.basketCheckoutTotal = basketCheckoutTotal;
    this.basketPrice = basketPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasketBottomEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasketBottomEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent when one is given, but it is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_basket_bottom_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasketBottomEkoBinding bind(@NonNull View rootView) {
    int id;
    // A missing id breaks out of the block with id still set to it, so the error names the first
    // missing view of the three, in this order.
    missingId: {
      id = R.id.basketCheckoutErrorText;
      CLMLabel basketCheckoutErrorText = ViewBindings.findChildViewById(rootView, id);
      if (basketCheckoutErrorText == null) {
        break missingId;
      }
      id = R.id.basketCheckoutTotal;
      // The variable's type makes the generic lookup cast the view, so a view of another type
      // under this id fails with ClassCastException here rather than returning null.
      LinearLayout basketCheckoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (basketCheckoutTotal == null) {
        break missingId;
      }
      id = R.id.basketPrice;
      CLMLabel basketPrice = ViewBindings.findChildViewById(rootView, id);
      if (basketPrice == null) {
        break missingId;
      }
      return new ViewBasketBottomEkoBinding((LinearLayout) rootView, basketCheckoutErrorText, basketCheckoutTotal, basketPrice);
    }
    // Resolves the failing id to its resource name for the message. The exception is a
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

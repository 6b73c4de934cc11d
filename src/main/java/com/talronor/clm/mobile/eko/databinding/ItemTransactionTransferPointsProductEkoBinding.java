/*
 * Gives typed access to the two labels of a product row in a points transfer, the product name and
 * its quantity. The inflate overloads build the view tree and pass it to bind. bind looks up both
 * labels in a fixed order and calls the constructor only when both exist, so neither field is ever
 * null.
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
import android.widget.LinearLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/** Binding for item_transaction_transfer_points_product_eko: a product row of a points transfer. */
public final class ItemTransactionTransferPointsProductEkoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Filled from the view with id transactionTransferPointsProductName. The next field comes from
   * transactionTransferPointsProductQuantity, and both are set only by the constructor.
   */
  @NonNull
  public final CLMLabel transactionTransferPointsProductName;
  @NonNull
  public final CLMLabel transactionTransferPointsProductQuantity;

  /**
   * Both labels share the type CLMLabel, so swapping these arguments would still compile but bind
   * the name to the quantity view. The call in bind passes them in the order they are looked up.
   */
  private ItemTransactionTransferPointsProductEkoBinding(@NonNull LinearLayout rootView, @NonNull CLMLabel transactionTransferPointsProductName, @NonNull CLMLabel transactionTransferPointsProductQuantity) {
    this.rootView = rootView;
    this.transactionTransferPointsProductName = transactionTransferPointsProductName;
    this.transactionTransferPointsProductQuantity = transactionTransferPointsProductQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionTransferPointsProductEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionTransferPointsProductEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row itself, so bind receives the row and not parent.
    // Attaching happens next, only when attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_transfer_points_product_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionTransferPointsProductEkoBinding bind(@NonNull View rootView) {
    int id;
    // The name is checked before the quantity. If a row lacks both, the break at the first check
    // leaves id at the name's id, so only that one is reported.
    missingId: {
      id = R.id.transactionTransferPointsProductName;
      CLMLabel transactionTransferPointsProductName = ViewBindings.findChildViewById(rootView, id);
      if (transactionTransferPointsProductName == null) {
        break missingId;
      }
      id = R.id.transactionTransferPointsProductQuantity;
      CLMLabel transactionTransferPointsProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (transactionTransferPointsProductQuantity == null) {
        break missingId;
      }
      return new ItemTransactionTransferPointsProductEkoBinding((LinearLayout) rootView, transactionTransferPointsProductName, transactionTransferPointsProductQuantity);
    }
    // getResourceName yields a string such as package:id/transactionTransferPointsProductQuantity,
    // which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the name, quantity and price labels of one product row in the transaction details, all
 * children of a LinearLayout root. inflate inflates the row and hands it to bind, and bind can
 * also wrap a view inflated elsewhere. bind searches for the name, then the quantity, then the
 * price. It returns the holder only when all three exist, and otherwise throws with the first
 * missing id's resource name.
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

/** Binding for item_transaction_product_eko: a product row of the transaction details. */
public final class ItemTransactionProductEkoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CLMLabel transactionProductName;
  @NonNull
  public final CLMLabel transactionProductQuantity;
  @NonNull
  public final CLMLabel transactionProductPrice;

  private ItemTransactionProductEkoBinding(@NonNull LinearLayout rootView, @NonNull CLMLabel transactionProductName, @NonNull CLMLabel transactionProductQuantity, @NonNull CLMLabel transactionProductPrice) {
    this.rootView = rootView;
    this.transactionProductName = transactionProductName;
    this.transactionProductQuantity = transactionProductQuantity;
    this.transactionProductPrice = transactionProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionProductEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionProductEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the row's root, which bind then inspects.
    View root = inflater.inflate(R.layout.item_transaction_product_eko, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionProductEkoBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still naming that view. For example, a row with a name but
    // no quantity or price reports transactionProductQuantity.
    missingId: {
      id = R.id.transactionProductName;
      CLMLabel transactionProductName = ViewBindings.findChildViewById(rootView, id);
      if (transactionProductName == null) {
        break missingId;
      }
      id = R.id.transactionProductQuantity;
      CLMLabel transactionProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (transactionProductQuantity == null) {
        break missingId;
      }
      id = R.id.transactionProductPrice;
      CLMLabel transactionProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (transactionProductPrice == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root, and all three labels are known to be non-null at
      // this point.
      return new ItemTransactionProductEkoBinding((LinearLayout) rootView, transactionProductName, transactionProductQuantity, transactionProductPrice);
    }
    // getResourceName gives the readable name of the id that the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated item_transaction_received_coupon row so callers reach its one label through a
 * typed field instead of looking it up by id. Both inflate overloads end in bind, and callers
 * holding an already inflated row can call bind directly. Because bind checks the label before it
 * calls the private constructor, every instance holds a non-null label.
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

/** Binding for item_transaction_received_coupon: a coupon the transaction issued. */
public final class ItemTransactionReceivedCouponBinding implements ViewBinding {
  /**
   * The row's root after the cast in bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CLMLabel transactionReceivedCouponName;

  private ItemTransactionReceivedCouponBinding(@NonNull LinearLayout rootView, @NonNull CLMLabel transactionReceivedCouponName) {
    this.rootView = rootView;
    this.transactionReceivedCouponName = transactionReceivedCouponName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionReceivedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionReceivedCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than parent, while parent still
    // supplies layout params. The row is attached below only on request, and with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_transaction_received_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionReceivedCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.transactionReceivedCouponName;
      CLMLabel transactionReceivedCouponName = ViewBindings.findChildViewById(rootView, id);
      if (transactionReceivedCouponName == null) {
        break missingId;
      }
      // A row whose root is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new ItemTransactionReceivedCouponBinding((LinearLayout) rootView, transactionReceivedCouponName);
    }
    // Reached only through the break, and turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the used-coupon row so code sets the coupon's name through a field rather than an id
 * lookup. The inflate overloads inflate the layout and finish in bind. bind confirms that the name
 * label exists and casts the root before it builds the instance.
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

/** Binding for item_transaction_used_coupon: a coupon used in the transaction. */
public final class ItemTransactionUsedCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Never null, because bind breaks out before construction when the label is absent.
   */
  @NonNull
  public final CLMLabel transactionUsedCouponName;

  private ItemTransactionUsedCouponBinding(@NonNull LinearLayout rootView, @NonNull CLMLabel transactionUsedCouponName) {
    this.rootView = rootView;
    this.transactionUsedCouponName = transactionUsedCouponName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionUsedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionUsedCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row and not parent. Attaching is left to the explicit
    // addView, which runs only when asked and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_transaction_used_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionUsedCouponBinding bind(@NonNull View rootView) {
    int id;
    // id is kept outside the block so that, after a break, the message below can still name the
    // view that was sought.
    missingId: {
      id = R.id.transactionUsedCouponName;
      CLMLabel transactionUsedCouponName = ViewBindings.findChildViewById(rootView, id);
      if (transactionUsedCouponName == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ItemTransactionUsedCouponBinding((LinearLayout) rootView, transactionUsedCouponName);
    }
    // Runs only when the label is absent, and the exception names that label's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

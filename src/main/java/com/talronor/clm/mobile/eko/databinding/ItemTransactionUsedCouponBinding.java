package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talronor.clm.mobile.eko.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/** Binding for item_transaction_used_coupon: a coupon used in the transaction. */
public final class ItemTransactionUsedCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final CLMLabel transactionUsedCouponName;

  private ItemTransactionUsedCouponBinding(@NonNull ConstraintLayout rootView, @NonNull CLMLabel transactionUsedCouponName) {
    this.rootView = rootView;
    this.transactionUsedCouponName = transactionUsedCouponName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionUsedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionUsedCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transaction_used_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionUsedCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.transactionUsedCouponName;
      CLMLabel transactionUsedCouponName = ViewBindings.findChildViewById(rootView, id);
      if (transactionUsedCouponName == null) {
        break missingId;
      }
      return new ItemTransactionUsedCouponBinding((ConstraintLayout) rootView, transactionUsedCouponName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the single points label of a transaction details row inside a LinearLayout root. inflate
 * builds the row and passes its root to bind. bind returns the holder when the label is found and
 * otherwise throws a NullPointerException naming its id.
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

/** Binding for item_transaction_points: one points row of the transaction details. */
public final class ItemTransactionPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CLMLabel transactionPoints;

  private ItemTransactionPointsBinding(@NonNull LinearLayout rootView, @NonNull CLMLabel transactionPoints) {
    this.rootView = rootView;
    this.transactionPoints = transactionPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the row is returned on its own, without
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row itself. If a parent is present, it only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_transaction_points, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent cannot be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the label is absent, the break leaves id set to transactionPoints for the message
      // below.
      id = R.id.transactionPoints;
      CLMLabel transactionPoints = ViewBindings.findChildViewById(rootView, id);
      if (transactionPoints == null) {
        break missingId;
      }
      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemTransactionPointsBinding((LinearLayout) rootView, transactionPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed view binding for item_my_account_value_srb: its ConstraintLayout root, the title label and
 * the value label. inflate creates the row detached, adds it to the parent on request and hands it
 * to bind. bind resolves the two labels in order and throws a NullPointerException naming the
 * first missing ID.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/** The views of item_my_account_value_srb: a label and its value. */
public final class ItemMyAccountValueSrbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel itemMyAccountTitle;

  @NonNull
  public final CLMLabel itemMyAccountValue;

  private ItemMyAccountValueSrbBinding(@NonNull ConstraintLayout rootView, @NonNull CLMLabel itemMyAccountTitle, @NonNull CLMLabel itemMyAccountValue) {
    this.rootView = rootView;
    this.itemMyAccountTitle = itemMyAccountTitle;
    this.itemMyAccountValue = itemMyAccountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountValueSrbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards; attachToParent true with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.item_my_account_value_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountValueSrbBinding bind(@NonNull View rootView) {
    int id;
    // Title first, then value: id holds the ID of the current lookup, so the message names
    // whichever lookup fails first.
    missingId: {
      id = R.id.itemMyAccountTitle;
      CLMLabel itemMyAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAccountTitle == null) {
        break missingId;
      }
      id = R.id.itemMyAccountValue;
      CLMLabel itemMyAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAccountValue == null) {
        break missingId;
      }
      // Reached only when both labels exist; the cast requires a ConstraintLayout root.
      return new ItemMyAccountValueSrbBinding((ConstraintLayout) rootView, itemMyAccountTitle, itemMyAccountValue);
    }
    // getResourceName turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

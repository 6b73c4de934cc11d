/*
 * Wraps the item_clm_spinner_dialog row layout. inflate creates the row and passes its root to
 * bind, which finds the check image and the name label below that root and returns a binding
 * holding both, or throws if either is absent.
 */
package com.talronor.clm.mobileapp.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobileapp.core.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * Binds one row of the spinner dialog's list: the item's name and its check mark.
 */
public final class ItemClmSpinnerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CLMTintableImageView itemCheck;

  @NonNull
  public final CLMLabel itemName;

  private ItemClmSpinnerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CLMTintableImageView itemCheck, @NonNull CLMLabel itemName) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClmSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClmSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the row root instead of parent; with
    // attachToParent true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.item_clm_spinner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClmSpinnerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Looks up itemCheck, then itemName. The first one not found leaves the block with its ID in
    // id, and the view after it is not searched.
    missingId: {
      id = R.id.itemCheck;
      CLMTintableImageView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.itemName;
      CLMLabel itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemClmSpinnerDialogBinding((LinearLayout) rootView, itemCheck, itemName);
    }
    // Reached only through a break. The message names the missing view as package:id/name, for
    // example ending in id/itemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed view binding for item_my_account_add_srb, holding its ConstraintLayout root and title
 * label. inflate creates the view detached, adds it to the parent on request and hands it to bind.
 * bind finds the required child by ID and throws a NullPointerException naming it when it is
 * missing.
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

/** The views of item_my_account_add_srb: a row that adds what is missing. */
public final class ItemMyAccountAddSrbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel itemMyAccountAddTitle;

  private ItemMyAccountAddSrbBinding(@NonNull ConstraintLayout rootView, @NonNull CLMLabel itemMyAccountAddTitle) {
    this.rootView = rootView;
    this.itemMyAccountAddTitle = itemMyAccountAddTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountAddSrbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards; passing true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_account_add_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountAddSrbBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block leaves id set to the view that was not found, which the
    // message below names.
    missingId: {
      id = R.id.itemMyAccountAddTitle;
      CLMLabel itemMyAccountAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAccountAddTitle == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException.
      return new ItemMyAccountAddSrbBinding((ConstraintLayout) rootView, itemMyAccountAddTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_points_expiration layout, whose root is a ConstraintLayout, to two required
 * labels. inflate creates the tree without attaching it during inflation and passes it to bind.
 * bind looks both labels up by ID and builds the binding; it also works on a tree inflated
 * elsewhere. A missing label stops construction with a NullPointerException that names it.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ItemPointsExpirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel itemPointsExpirationInformation;

  @NonNull
  public final CLMLabel itemPointsExpirationValue;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after both
   * labels were found.
   */
  private ItemPointsExpirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel itemPointsExpirationInformation,
      @NonNull CLMLabel itemPointsExpirationValue) {
    this.rootView = rootView;
    this.itemPointsExpirationInformation = itemPointsExpirationInformation;
    this.itemPointsExpirationValue = itemPointsExpirationValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view rather than parent, which bind then casts to
    // ConstraintLayout; a given parent only resolves layout params.
    View root = inflater.inflate(R.layout.item_points_expiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsExpirationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is updated before each one, so a null result leaves id
    // naming the missing child; with both labels absent, only itemPointsExpirationInformation is
    // reported.
    missingId: {
      id = R.id.itemPointsExpirationInformation;
      CLMLabel itemPointsExpirationInformation = ViewBindings.findChildViewById(rootView, id);
      if (itemPointsExpirationInformation == null) {
        break missingId;
      }

      id = R.id.itemPointsExpirationValue;
      CLMLabel itemPointsExpirationValue = ViewBindings.findChildViewById(rootView, id);
      if (itemPointsExpirationValue == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the top of the layout; another root type throws
      // ClassCastException here.
      return new ItemPointsExpirationBinding((ConstraintLayout) rootView,
          itemPointsExpirationInformation, itemPointsExpirationValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated item_lottery_category_eko layout so callers reach its single label through a
 * typed field instead of repeated view lookups. Both inflate overloads inflate the layout and pass
 * its root to bind, which finds the label, casts the root to ConstraintLayout and builds the
 * instance; bind can also be used on its own for a view that was inflated elsewhere.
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

public final class ItemLotteryCategoryEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel itemCategoryName;

  private ItemLotteryCategoryEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel itemCategoryName) {
    this.rootView = rootView;
    this.itemCategoryName = itemCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryCategoryEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryCategoryEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root;
    // attaching is left false here so the call returns the layout root itself rather than the
    // parent, and bind gets the right view. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_lottery_category_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryCategoryEkoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.itemCategoryName;
      CLMLabel itemCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the bound view is not a
      // ConstraintLayout.
      return new ItemLotteryCategoryEkoBinding((ConstraintLayout) rootView, itemCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

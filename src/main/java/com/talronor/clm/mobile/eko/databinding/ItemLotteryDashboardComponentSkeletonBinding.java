/*
 * Binds the item_lottery_dashboard_component_skeleton layout, whose CardView root carries the same
 * three child ids and types as the dashboard component item. The inflate overloads inflate this
 * layout and pass the root to bind, which resolves each child before building the object. Because
 * the field names match, code that fills the dashboard component can address the same views here,
 * although the two binding types are unrelated.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ItemLotteryDashboardComponentSkeletonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CLMTintableImageView itemImage;

  @NonNull
  public final CLMLabel itemLotteryLabel;

  @NonNull
  public final CLMLabel itemTitle;

  private ItemLotteryDashboardComponentSkeletonBinding(@NonNull CardView rootView,
      @NonNull CLMTintableImageView itemImage, @NonNull CLMLabel itemLotteryLabel,
      @NonNull CLMLabel itemTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemLotteryLabel = itemLotteryLabel;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryDashboardComponentSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryDashboardComponentSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root pick up layout params from the parent while
    // the inflater still returns the CardView itself; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_lottery_dashboard_component_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryDashboardComponentSkeletonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so after a break id names exactly the first
      // child that could not be found.
      id = R.id.itemImage;
      CLMTintableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemLotteryLabel;
      CLMLabel itemLotteryLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLotteryLabel == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      CLMLabel itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type makes this cast throw ClassCastException
      // after all three children were found.
      return new ItemLotteryDashboardComponentSkeletonBinding((CardView) rootView, itemImage,
          itemLotteryLabel, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated item_lottery_dashboard_component_eko layout, a CardView holding one tintable
 * image and two labels, and exposes them as typed final fields. The inflate overloads inflate the
 * layout and then call bind, so every path ends in the same lookups. bind resolves the three
 * children in a fixed order and either returns a complete binding or throws, so no instance ever
 * holds a null child.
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

public final class ItemLotteryDashboardComponentEkoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CLMTintableImageView itemImage;

  @NonNull
  public final CLMLabel itemLotteryLabel;

  @NonNull
  public final CLMLabel itemTitle;

  private ItemLotteryDashboardComponentEkoBinding(@NonNull CardView rootView,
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
  public static ItemLotteryDashboardComponentEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryDashboardComponentEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the CardView root instead of the parent, which is what
    // bind and the cast expect; the parent is then added to by hand only when asked.
    View root = inflater.inflate(R.layout.item_lottery_dashboard_component_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryDashboardComponentEkoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id the error names: if itemImage and itemTitle are both
      // absent, id still holds R.id.itemImage when the block is left, so only itemImage is
      // reported.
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

      return new ItemLotteryDashboardComponentEkoBinding((CardView) rootView, itemImage,
          itemLotteryLabel, itemTitle);
    }
    // getResourceName yields the "package:type/entry" form, so a missing title gives a message
    // ending in ":id/itemTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

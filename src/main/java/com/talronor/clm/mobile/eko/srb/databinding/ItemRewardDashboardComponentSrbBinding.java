/*
 * Binds the dashboard reward component, a CardView holding a category label, an image, a price
 * label, a progress tracker, a right action image and a title. inflate builds the tree from
 * R.layout.item_reward_dashboard_component_srb and passes it to bind; bind also works on a view
 * obtained some other way. bind resolves each child by id in order, and the first one not found
 * ends the search with an exception that names it. An instance therefore exists only when all six
 * children were found.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ItemRewardDashboardComponentSrbBinding implements ViewBinding {
  /**
   * Returned by getRoot so callers can place the whole component.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CLMLabel itemCategory;

  @NonNull
  public final CLMTintableImageView itemImage;

  @NonNull
  public final CLMLabel itemPrice;

  @NonNull
  public final CLMProgressBar itemProgressTracker;

  @NonNull
  public final CLMTintableImageView itemRightActionImage;

  @NonNull
  public final CLMLabel itemTitle;

  /**
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private ItemRewardDashboardComponentSrbBinding(@NonNull CardView rootView,
      @NonNull CLMLabel itemCategory, @NonNull CLMTintableImageView itemImage,
      @NonNull CLMLabel itemPrice, @NonNull CLMProgressBar itemProgressTracker,
      @NonNull CLMTintableImageView itemRightActionImage, @NonNull CLMLabel itemTitle) {
    this.rootView = rootView;
    this.itemCategory = itemCategory;
    this.itemImage = itemImage;
    this.itemPrice = itemPrice;
    this.itemProgressTracker = itemProgressTracker;
    this.itemRightActionImage = itemRightActionImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the component is inflated detached and without container layout params.
   */
  @NonNull
  public static ItemRewardDashboardComponentSrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardDashboardComponentSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reward_dashboard_component_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardDashboardComponentSrbBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The id variable is set before each search so that, on a break, it names the view that was
      // not found.
      id = R.id.itemCategory;
      CLMLabel itemCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemCategory == null) {
        break missingId;
      }

      id = R.id.itemImage;
      CLMTintableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      CLMLabel itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemProgressTracker;
      CLMProgressBar itemProgressTracker = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressTracker == null) {
        break missingId;
      }

      id = R.id.itemRightActionImage;
      CLMTintableImageView itemRightActionImage = ViewBindings.findChildViewById(rootView, id);
      if (itemRightActionImage == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      CLMLabel itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws ClassCastException here.
      return new ItemRewardDashboardComponentSrbBinding((CardView) rootView, itemCategory,
          itemImage, itemPrice, itemProgressTracker, itemRightActionImage, itemTitle);
    }
    // Resolves the id to its package:id/entry name; a missing itemRightActionImage gives a message
    // ending in id/itemRightActionImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

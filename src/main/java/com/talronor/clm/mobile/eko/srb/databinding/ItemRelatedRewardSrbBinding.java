/*
 * Binds the related-reward card layout to six typed references: category, image, price, progress
 * tracker, right action image and title. A caller gets an instance from inflate, which builds the
 * tree from R.layout.item_related_reward_srb, or from bind on a view inflated elsewhere. bind
 * looks up each child by id, in a fixed order, and fails as soon as one is missing, so a returned
 * binding always has every field filled. The root must be a CardView.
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

public final class ItemRelatedRewardSrbBinding implements ViewBinding {
  /**
   * Top of the card, returned by getRoot; it is never searched for an id itself.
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
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private ItemRelatedRewardSrbBinding(@NonNull CardView rootView,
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
   * Uses no parent, so the card's root takes no layout params from a container.
   */
  @NonNull
  public static ItemRelatedRewardSrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedRewardSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent supplies layout params while attachment stays off; addView then attaches
    // only on request, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_related_reward_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedRewardSrbBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups go in field order, and that order decides which id is reported when several views
      // are missing. Views found before the missing one are discarded.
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

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemRelatedRewardSrbBinding((CardView) rootView, itemCategory, itemImage,
          itemPrice, itemProgressTracker, itemRightActionImage, itemTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing itemPrice yields a message
    // ending in id/itemPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_related_reward_eko layout, whose root is a CardView, to five required children:
 * three labels and two tintable images. inflate creates the tree without attaching it during
 * inflation, optionally adds it to the parent, and hands it to bind. bind may also be called on a
 * tree inflated elsewhere. bind resolves the children in a fixed order, and only when all five are
 * found does the private constructor store them, so every built binding has all its fields set.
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

public final class ItemRelatedRewardEkoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CLMLabel itemCategory;

  @NonNull
  public final CLMTintableImageView itemImage;

  @NonNull
  public final CLMLabel itemPrice;

  @NonNull
  public final CLMTintableImageView itemRightActionImage;

  @NonNull
  public final CLMLabel itemTitle;

  /**
   * Private; bind calls it only after each of the five lookups returned a view.
   */
  private ItemRelatedRewardEkoBinding(@NonNull CardView rootView, @NonNull CLMLabel itemCategory,
      @NonNull CLMTintableImageView itemImage, @NonNull CLMLabel itemPrice,
      @NonNull CLMTintableImageView itemRightActionImage, @NonNull CLMLabel itemTitle) {
    this.rootView = rootView;
    this.itemCategory = itemCategory;
    this.itemImage = itemImage;
    this.itemPrice = itemPrice;
    this.itemRightActionImage = itemRightActionImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedRewardEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedRewardEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own CardView rather than the parent LayoutInflater would
    // return when attaching, so bind receives the right view.
    View root = inflater.inflate(R.layout.item_related_reward_eko, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedRewardEkoBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one id variable. For example, if itemCategory, itemImage and itemPrice
    // are found but itemRightActionImage is not, the break leaves id at R.id.itemRightActionImage
    // and itemTitle is never looked up.
    missingId: {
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

      // The cast needs a CardView as the layout's top view.
      return new ItemRelatedRewardEkoBinding((CardView) rootView, itemCategory, itemImage, itemPrice,
          itemRightActionImage, itemTitle);
    }
    // Runs only after a break, never after the return above; the message is built from the
    // resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_reward_card_skeleton layout, whose root is a CardView, to four required children:
 * three labels and one tintable image. The inflate overloads create the tree without attaching it
 * during inflation and then call bind. bind also serves trees inflated elsewhere. bind fetches the
 * children by ID in order and only then builds the binding; the first absent child stops it with a
 * NullPointerException naming that ID.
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

public final class ItemRewardCardSkeletonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CLMLabel itemCategory;

  @NonNull
  public final CLMTintableImageView itemImage;

  @NonNull
  public final CLMLabel itemPrice;

  @NonNull
  public final CLMLabel itemTitle;

  /**
   * Private; instances come only from bind, after all four children were found.
   */
  private ItemRewardCardSkeletonBinding(@NonNull CardView rootView,
      @NonNull CLMLabel itemCategory, @NonNull CLMTintableImageView itemImage,
      @NonNull CLMLabel itemPrice, @NonNull CLMLabel itemTitle) {
    this.rootView = rootView;
    this.itemCategory = itemCategory;
    this.itemImage = itemImage;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardCardSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent resolves layout params, and nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardCardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the CardView at the top of the layout, not the parent; attaching, if
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward_card_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardCardSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups decides what is reported: with itemImage and itemTitle both missing, the
    // break after itemImage leaves id at R.id.itemImage, and itemTitle is never searched.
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

      id = R.id.itemTitle;
      CLMLabel itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws ClassCastException for any other root type.
      return new ItemRewardCardSkeletonBinding((CardView) rootView, itemCategory, itemImage,
          itemPrice, itemTitle);
    }
    // Reached only through a break; getResourceName gives a package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

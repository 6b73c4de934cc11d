/*
 * Binds the item_reward_card_eko layout, whose root is a CardView, to nine required children: five
 * labels, three tintable images, and the ConstraintLayout itemDateRoot. inflate creates the tree
 * without attaching it during inflation, optionally adds it to a parent, and passes it to bind.
 * bind also accepts a tree inflated elsewhere. bind looks each child up from the root in a fixed
 * order and builds the object only when all nine exist; otherwise a NullPointerException names the
 * first missing ID.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ItemRewardCardEkoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CLMTintableImageView clockImage;

  @NonNull
  public final CLMLabel dateLabel;

  @NonNull
  public final CLMLabel dateValue;

  @NonNull
  public final CLMLabel itemCategory;

  /**
   * The view under this ID must be a ConstraintLayout; it is exposed as one object apart from the
   * date views, which have their own fields.
   */
  @NonNull
  public final ConstraintLayout itemDateRoot;

  @NonNull
  public final CLMTintableImageView itemImage;

  @NonNull
  public final CLMLabel itemPrice;

  @NonNull
  public final CLMTintableImageView itemRightActionImage;

  @NonNull
  public final CLMLabel itemTitle;

  /**
   * Private; bind is the only caller, and only after all nine lookups succeed.
   */
  private ItemRewardCardEkoBinding(@NonNull CardView rootView,
      @NonNull CLMTintableImageView clockImage, @NonNull CLMLabel dateLabel,
      @NonNull CLMLabel dateValue, @NonNull CLMLabel itemCategory,
      @NonNull ConstraintLayout itemDateRoot, @NonNull CLMTintableImageView itemImage,
      @NonNull CLMLabel itemPrice, @NonNull CLMTintableImageView itemRightActionImage,
      @NonNull CLMLabel itemTitle) {
    this.rootView = rootView;
    this.clockImage = clockImage;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.itemCategory = itemCategory;
    this.itemDateRoot = itemDateRoot;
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
  public static ItemRewardCardEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardCardEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own CardView root; attaching through the inflater
    // would return parent, and bind's cast would fail.
    View root = inflater.inflate(R.layout.item_reward_card_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardCardEkoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it on the first ID that returned null,
    // for example R.id.dateLabel when clockImage exists but dateLabel does not.
    missingId: {
      id = R.id.clockImage;
      CLMTintableImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      CLMLabel dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateValue;
      CLMLabel dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.itemCategory;
      CLMLabel itemCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemCategory == null) {
        break missingId;
      }

      id = R.id.itemDateRoot;
      // Searched from rootView like the other children, not from inside the date views, so a
      // missing itemDateRoot is still reported after clockImage, dateLabel, dateValue and
      // itemCategory were all found.
      ConstraintLayout itemDateRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemDateRoot == null) {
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

      // Arguments follow the constructor's parameter order; the cast requires a CardView root.
      return new ItemRewardCardEkoBinding((CardView) rootView, clockImage, dateLabel, dateValue,
          itemCategory, itemDateRoot, itemImage, itemPrice, itemRightActionImage, itemTitle);
    }
    // Resolves the failing int ID to its package:id/entry resource name so the exception message
    // can show it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the reward card layout, which has a date row of clock image, date label, date value and
 * their container itemDateRoot on top of the category, image, price, progress tracker, right
 * action image and title views. inflate builds the tree from R.layout.item_reward_card_srb and
 * hands it to bind. bind searches for each of the ten children by id and builds the instance only
 * when all are present. The fields are final and are set once, so a binding stays tied to a single
 * inflated card.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ItemRewardCardSrbBinding implements ViewBinding {
  /**
   * CardView root, handed out by getRoot for adding the card to its parent.
   */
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
   * Bound as its own field next to the clock and date views; each is found by a separate id search
   * from the root and not through this container.
   */
  @NonNull
  public final ConstraintLayout itemDateRoot;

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
   * Reached only from bind, which has checked every argument for null.
   */
  private ItemRewardCardSrbBinding(@NonNull CardView rootView,
      @NonNull CLMTintableImageView clockImage, @NonNull CLMLabel dateLabel,
      @NonNull CLMLabel dateValue, @NonNull CLMLabel itemCategory,
      @NonNull ConstraintLayout itemDateRoot, @NonNull CLMTintableImageView itemImage,
      @NonNull CLMLabel itemPrice, @NonNull CLMProgressBar itemProgressTracker,
      @NonNull CLMTintableImageView itemRightActionImage, @NonNull CLMLabel itemTitle) {
    this.rootView = rootView;
    this.clockImage = clockImage;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.itemCategory = itemCategory;
    this.itemDateRoot = itemDateRoot;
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
   * A null parent means the card is left detached and gets no parent layout params.
   */
  @NonNull
  public static ItemRewardCardSrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardCardSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The parent only shapes layout params, and the explicit
    // addView below does the attaching, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward_card_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardCardSrbBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The search starts with the date-row views; if clockImage and itemTitle are both missing,
      // the error names clockImage, because the block breaks at the first failure.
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

      // Throws ClassCastException if the root is not a CardView; the missing-view message below
      // covers only absent children.
      return new ItemRewardCardSrbBinding((CardView) rootView, clockImage, dateLabel, dateValue,
          itemCategory, itemDateRoot, itemImage, itemPrice, itemProgressTracker,
          itemRightActionImage, itemTitle);
    }
    // The name has the package:id/entry form, such as one ending in id/dateValue when that label
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

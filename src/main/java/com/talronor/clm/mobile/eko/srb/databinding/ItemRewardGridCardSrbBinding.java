/*
 * Binds the grid variant of the reward card: a date row of clock image, date label, date value and
 * the itemDateRoot container, plus category, image, price, progress tracker, right action image
 * and title. inflate creates the tree from R.layout.item_reward_grid_card_srb and passes it to
 * bind, which searches for all ten children by id and throws on the first one missing. The fields
 * are final, so an instance refers to the same views for its whole life. The layout's root must be
 * a CardView.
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

public final class ItemRewardGridCardSrbBinding implements ViewBinding {
  /**
   * CardView root, returned by getRoot for adding the grid cell to its parent.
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
   * Kept as its own reference; its date children are still looked up from the root, each by its
   * own id.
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
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemRewardGridCardSrbBinding(@NonNull CardView rootView,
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
   * Inflates without a parent, so the root has no container layout params and stays detached.
   */
  @NonNull
  public static ItemRewardGridCardSrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardGridCardSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachment off; addView attaches when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward_grid_card_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardGridCardSrbBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Searches run from clockImage down to itemTitle. With several views absent, the first in
      // this order is the one reported, and views found before it are dropped.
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

      // A root of any type other than CardView throws ClassCastException at this cast.
      return new ItemRewardGridCardSrbBinding((CardView) rootView, clockImage, dateLabel, dateValue,
          itemCategory, itemDateRoot, itemImage, itemPrice, itemProgressTracker,
          itemRightActionImage, itemTitle);
    }
    // Yields the package:id/entry name of the id that failed, such as a name ending in
    // id/itemDateRoot when the container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to five views of one basket summary row: the quantity, reward name, price
 * and summary labels and the reward image, all under a ConstraintLayout root. A row comes either
 * from inflate, which inflates the layout and then passes its root to bind, or from calling bind
 * directly on a view inflated elsewhere. bind looks up each child by id in a fixed order. It
 * builds the object only when all five are found, and otherwise throws an exception naming the
 * first id it could not find.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Binds item_basket_summary_eko: a line of the order summary.
 */
public final class ItemBasketSummaryEkoBinding implements ViewBinding {
  /**
   * The view bind received, kept as the ConstraintLayout it was cast to. getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel basketItemQuantity;

  @NonNull
  public final ImageView basketItemRewardImage;

  @NonNull
  public final CLMLabel basketItemRewardName;

  @NonNull
  public final CLMLabel basketItemRewardPrice;

  @NonNull
  public final CLMLabel basketItemSummary;

  private ItemBasketSummaryEkoBinding(@NonNull ConstraintLayout rootView, @NonNull CLMLabel basketItemQuantity, @NonNull ImageView basketItemRewardImage, @NonNull CLMLabel basketItemRewardName, @NonNull CLMLabel basketItemRewardPrice, @NonNull CLMLabel basketItemSummary) {
    this.rootView = rootView;
    this.basketItemQuantity = basketItemQuantity;
    this.basketItemRewardImage = basketItemRewardImage;
    this.basketItemRewardName = basketItemRewardName;
    this.basketItemRewardPrice = basketItemRewardPrice;
    this.basketItemSummary = basketItemSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketSummaryEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container is available to build layout
    // parameters from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketSummaryEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the new root rather than the
    // parent. The parent is still passed so the root gets layout parameters suited to it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_basket_summary_eko, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketSummaryEkoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break out of this labelled block leaves it
    // naming the first view that was not found. For example, if the quantity and image exist but
    // the reward name does not, id is basketItemRewardName and the last two views are never
    // searched.
    missingId: {
      id = R.id.basketItemQuantity;
      CLMLabel basketItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (basketItemQuantity == null) {
        break missingId;
      }
      id = R.id.basketItemRewardImage;
      ImageView basketItemRewardImage = ViewBindings.findChildViewById(rootView, id);
      if (basketItemRewardImage == null) {
        break missingId;
      }
      id = R.id.basketItemRewardName;
      CLMLabel basketItemRewardName = ViewBindings.findChildViewById(rootView, id);
      if (basketItemRewardName == null) {
        break missingId;
      }
      id = R.id.basketItemRewardPrice;
      CLMLabel basketItemRewardPrice = ViewBindings.findChildViewById(rootView, id);
      if (basketItemRewardPrice == null) {
        break missingId;
      }
      id = R.id.basketItemSummary;
      CLMLabel basketItemSummary = ViewBindings.findChildViewById(rootView, id);
      if (basketItemSummary == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemBasketSummaryEkoBinding((ConstraintLayout) rootView, basketItemQuantity, basketItemRewardImage, basketItemRewardName, basketItemRewardPrice, basketItemSummary);
    }
    // This local and the label can both be called missingId because Java keeps labels apart from
    // variables. The resource name turns the numeric id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

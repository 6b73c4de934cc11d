/*
 * Keeps typed references to the end date label, the image and the title label of one coupon card,
 * taken from the card's root layout. inflate creates the layout and passes its root to bind, and
 * bind can also be used directly on a view inflated elsewhere. bind searches for the end date,
 * then the image, then the title, and throws an exception naming the first one it cannot find.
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
 * Binds item_coupon_card_eko: one coupon of the list.
 */
public final class ItemCouponCardEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel itemEndDate;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final CLMLabel itemTitle;

  private ItemCouponCardEkoBinding(@NonNull ConstraintLayout rootView, @NonNull CLMLabel itemEndDate, @NonNull ImageView itemImage, @NonNull CLMLabel itemTitle) {
    this.rootView = rootView;
    this.itemEndDate = itemEndDate;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponCardEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponCardEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns it, and parent is used only for
    // layout parameters. Attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_card_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponCardEkoBinding bind(@NonNull View rootView) {
    int id;
    // A break skips construction with id still set to the view just searched, so a card that lacks
    // both the image and the title reports the image.
    missingId: {
      id = R.id.itemEndDate;
      CLMLabel itemEndDate = ViewBindings.findChildViewById(rootView, id);
      if (itemEndDate == null) {
        break missingId;
      }
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }
      id = R.id.itemTitle;
      CLMLabel itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout, so any other root type fails with
      // ClassCastException.
      return new ItemCouponCardEkoBinding((ConstraintLayout) rootView, itemEndDate, itemImage, itemTitle);
    }
    // getResourceName turns the id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated item_offer_location layout, whose root is a CardView, and holds typed
 * references to six required children, one of them the binding of an included layout. inflate
 * builds the view tree and hands it to bind. bind can also be called on a tree that already
 * exists. bind resolves every child once, up front, so later code reads the public fields instead
 * of searching the tree. If any child is absent, no object is built and a NullPointerException
 * names the first missing ID.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ItemOfferLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CLMButton itemActivateButton;

  @NonNull
  public final ViewOfferActivatedEkoBinding itemActivatedRoot;

  @NonNull
  public final CLMLabel itemEndDate;

  @NonNull
  public final CLMTintableImageView itemImage;

  @NonNull
  public final CLMLabel itemTitle;

  private ItemOfferLocationBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull CLMButton itemActivateButton, @NonNull ViewOfferActivatedEkoBinding itemActivatedRoot,
      @NonNull CLMLabel itemEndDate, @NonNull CLMTintableImageView itemImage,
      @NonNull CLMLabel itemTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemActivateButton = itemActivateButton;
    this.itemActivatedRoot = itemActivatedRoot;
    this.itemEndDate = itemEndDate;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind cast and stored; it is the layout's top view, the one to add
    // to a container.
    return rootView;
  }

  @NonNull
  public static ItemOfferLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the XML root's layout params are not resolved
    // against any container, and the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root. With true, LayoutInflater would
    // return parent instead, and the CardView cast in bind would then fail. The parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_offer_location, parent, false);
    if (attachToParent) {
      // Adding by hand matches attaching during inflation while root stays in hand for bind;
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null the break
    // leaves id on the missing view and the code after the block reports it.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.itemActivateButton;
      CLMButton itemActivateButton = ViewBindings.findChildViewById(rootView, id);
      if (itemActivateButton == null) {
        break missingId;
      }

      id = R.id.itemActivatedRoot;
      View itemActivatedRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemActivatedRoot == null) {
        break missingId;
      }
      // Only the presence of the itemActivatedRoot view is checked here; the found view is then
      // passed to the included layout's bind.
      ViewOfferActivatedEkoBinding binding_itemActivatedRoot = ViewOfferActivatedEkoBinding.bind(itemActivatedRoot);

      id = R.id.itemEndDate;
      CLMLabel itemEndDate = ViewBindings.findChildViewById(rootView, id);
      if (itemEndDate == null) {
        break missingId;
      }

      id = R.id.itemImage;
      CLMTintableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      CLMLabel itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a CardView; any other root type gives a
      // ClassCastException even after every child was found.
      return new ItemOfferLocationBinding((CardView) rootView, guideline, itemActivateButton,
          binding_itemActivatedRoot, itemEndDate, itemImage, itemTitle);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry. For example, if
    // guideline is found but itemActivateButton is not, the message ends in id/itemActivateButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

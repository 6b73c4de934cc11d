/*
 * Holds the views of one offer card: an activate button, end date and title labels, an image, and
 * two nested binding objects for the activated and progress tracker parts. inflate inflates the
 * card and hands its root to bind. bind finds six children in a fixed order. For each of the two
 * nested parts it first finds the container view by id, then passes that view to the nested
 * class's own bind and stores the result. Any missing child stops the process with an exception
 * naming it.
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
import com.talronor.clm.mobile.eko.databinding.ViewOfferActivatedEkoBinding;
import com.talronor.clm.mobile.eko.databinding.ViewOfferProgressTrackerEkoBinding;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Binds item_offer_card_eko: one offer of the list, with its activate button, activated mark or progress.
 */
public final class ItemOfferCardEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMButton itemActivateButton;

  /**
   * Holds the nested binding built from the view with id itemActivatedRoot, not that view itself.
   */
  @NonNull
  public final ViewOfferActivatedEkoBinding itemActivatedRoot;

  @NonNull
  public final CLMLabel itemEndDate;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ViewOfferProgressTrackerEkoBinding itemProgressTrackerRoot;

  @NonNull
  public final CLMLabel itemTitle;

  private ItemOfferCardEkoBinding(@NonNull ConstraintLayout rootView, @NonNull CLMButton itemActivateButton, @NonNull ViewOfferActivatedEkoBinding itemActivatedRoot, @NonNull CLMLabel itemEndDate, @NonNull ImageView itemImage, @NonNull ViewOfferProgressTrackerEkoBinding itemProgressTrackerRoot, @NonNull CLMLabel itemTitle) {
    this.rootView = rootView;
    this.itemActivateButton = itemActivateButton;
    this.itemActivatedRoot = itemActivatedRoot;
    this.itemEndDate = itemEndDate;
    this.itemImage = itemImage;
    this.itemProgressTrackerRoot = itemProgressTrackerRoot;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferCardEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferCardEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached so the card's root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_offer_card_eko, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferCardEkoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each failure breaks out with id set to that view. For
    // example, if the button exists but itemActivatedRoot does not, the exception names
    // itemActivatedRoot and no later view is searched.
    missingId: {
      id = R.id.itemActivateButton;
      CLMButton itemActivateButton = ViewBindings.findChildViewById(rootView, id);
      if (itemActivateButton == null) {
        break missingId;
      }
      id = R.id.itemActivatedRoot;
      // The container is found as a plain View, because its typed access comes from the nested
      // binding built next.
      View itemActivatedRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemActivatedRootView == null) {
        break missingId;
      }
      // This runs before itemEndDate is searched, so any exception it raises surfaces first and is
      // neither caught nor renamed here.
      ViewOfferActivatedEkoBinding itemActivatedRoot = ViewOfferActivatedEkoBinding.bind(itemActivatedRootView);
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
      id = R.id.itemProgressTrackerRoot;
      View itemProgressTrackerRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressTrackerRootView == null) {
        break missingId;
      }
      // Follows the same pattern as the activated part: the tracker container is handed to its own
      // binding class, and that call comes before the title lookup.
      ViewOfferProgressTrackerEkoBinding itemProgressTrackerRoot = ViewOfferProgressTrackerEkoBinding.bind(itemProgressTrackerRootView);
      id = R.id.itemTitle;
      CLMLabel itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      // The card object is built only after all six lookups and both nested binds succeeded. The
      // root must be a ConstraintLayout for the cast.
      return new ItemOfferCardEkoBinding((ConstraintLayout) rootView, itemActivateButton, itemActivatedRoot, itemEndDate, itemImage, itemProgressTrackerRoot, itemTitle);
    }
    // The resource name of the first failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

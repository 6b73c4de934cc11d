/*
 * Holds typed references to the eight child views of the view_auction_bid_eko layout, whose root
 * must be an EkoAuctionBidScreen. Both inflate overloads end in bind: inflate creates the view
 * tree and optionally attaches it, and bind looks up every required id and builds the binding in
 * one pass. A binding is returned only once every id is found; otherwise bind throws, naming the
 * first id it could not find.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.auction.presentation.bid.EkoAuctionBidScreen;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Binds view_auction_bid_eko: the bid screen: the auction, the member's points, the price field and the confirm button.
 */
public final class ViewAuctionBidEkoBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as the screen class because bind casts the inflated root to
   * it.
   */
  @NonNull
  private final EkoAuctionBidScreen rootView;

  @NonNull
  public final EkoToolbar toolbar;

  @NonNull
  public final ImageView auctionBidImage;

  @NonNull
  public final CLMLabel auctionBidTitle;

  @NonNull
  public final CLMLabel auctionBidPointsValue;

  @NonNull
  public final CLMLabel auctionBidActualPrice;

  @NonNull
  public final CLMLabel auctionBidStep;

  @NonNull
  public final EkoEditText auctionBidPrice;

  @NonNull
  public final CLMButton auctionBidConfirmButton;

  private ViewAuctionBidEkoBinding(@NonNull EkoAuctionBidScreen rootView, @NonNull EkoToolbar toolbar, @NonNull ImageView auctionBidImage, @NonNull CLMLabel auctionBidTitle, @NonNull CLMLabel auctionBidPointsValue, @NonNull CLMLabel auctionBidActualPrice, @NonNull CLMLabel auctionBidStep, @NonNull EkoEditText auctionBidPrice, @NonNull CLMButton auctionBidConfirmButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.auctionBidImage = auctionBidImage;
    this.auctionBidTitle = auctionBidTitle;
    this.auctionBidPointsValue = auctionBidPointsValue;
    this.auctionBidActualPrice = auctionBidActualPrice;
    this.auctionBidStep = auctionBidStep;
    this.auctionBidPrice = auctionBidPrice;
    this.auctionBidConfirmButton = auctionBidConfirmButton;
  }

  @Override
  @NonNull
  public EkoAuctionBidScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuctionBidEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuctionBidEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed, with attachToRoot false, so LayoutInflater builds the root's
    // layout params from it without adding the root; attaching is left to the next step.
    View root = inflater.inflate(R.layout.view_auction_bid_eko, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuctionBidEkoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this labeled block
    // therefore leaves id holding the first id that was not found, and the checks run in
    // declaration order.
    missingId: {
      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.auctionBidImage;
      ImageView auctionBidImage = ViewBindings.findChildViewById(rootView, id);
      if (auctionBidImage == null) {
        break missingId;
      }
      id = R.id.auctionBidTitle;
      CLMLabel auctionBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (auctionBidTitle == null) {
        break missingId;
      }
      id = R.id.auctionBidPointsValue;
      CLMLabel auctionBidPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (auctionBidPointsValue == null) {
        break missingId;
      }
      id = R.id.auctionBidActualPrice;
      CLMLabel auctionBidActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (auctionBidActualPrice == null) {
        break missingId;
      }
      id = R.id.auctionBidStep;
      CLMLabel auctionBidStep = ViewBindings.findChildViewById(rootView, id);
      if (auctionBidStep == null) {
        break missingId;
      }
      id = R.id.auctionBidPrice;
      EkoEditText auctionBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (auctionBidPrice == null) {
        break missingId;
      }
      id = R.id.auctionBidConfirmButton;
      CLMButton auctionBidConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (auctionBidConfirmButton == null) {
        break missingId;
      }
      // This line is reached only when all eight lookups succeeded. The cast throws
      // ClassCastException if the layout's root is not an EkoAuctionBidScreen.
      return new ViewAuctionBidEkoBinding((EkoAuctionBidScreen) rootView, toolbar, auctionBidImage, auctionBidTitle, auctionBidPointsValue, auctionBidActualPrice, auctionBidStep, auctionBidPrice, auctionBidConfirmButton);
    }
    // getResourceName turns the integer id into its package:type/name form, so a missing
    // auctionBidStep, for example, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

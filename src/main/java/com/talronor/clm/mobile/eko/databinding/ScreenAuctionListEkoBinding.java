/*
 * Binds the auction list layout's views to typed fields so callers can reach them without lookups.
 * Either inflate path creates the layout and hands its root to bind. bind looks up five required
 * children in a fixed order and builds the binding only when every one is found. The first child
 * that is absent stops the lookup and raises a NullPointerException naming that id, so a layout
 * edit that drops or renames one of these ids fails as soon as the screen is bound.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.auction.presentation.EkoAuctionListScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ScreenAuctionListEkoBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to EkoAuctionListScreen, so the layout's top element must
   * be that view type or bind throws ClassCastException.
   */
  @NonNull
  private final EkoAuctionListScreen rootView;

  @NonNull
  public final CLMButton auctionAnonymousLoginButton;

  @NonNull
  public final CLMLabel auctionAnonymousMessage;

  @NonNull
  public final CLMButton auctionAnonymousRegisterButton;

  @NonNull
  public final ConstraintLayout auctionAnonymousView;

  @NonNull
  public final EkoListView auctionList;

  /**
   * Private so that instances come only from bind, after each view has been checked non-null.
   */
  private ScreenAuctionListEkoBinding(@NonNull EkoAuctionListScreen rootView,
      @NonNull CLMButton auctionAnonymousLoginButton, @NonNull CLMLabel auctionAnonymousMessage,
      @NonNull CLMButton auctionAnonymousRegisterButton,
      @NonNull ConstraintLayout auctionAnonymousView, @NonNull EkoListView auctionList) {
    this.rootView = rootView;
    this.auctionAnonymousLoginButton = auctionAnonymousLoginButton;
    this.auctionAnonymousMessage = auctionAnonymousMessage;
    this.auctionAnonymousRegisterButton = auctionAnonymousRegisterButton;
    this.auctionAnonymousView = auctionAnonymousView;
    this.auctionList = auctionList;
  }

  @Override
  @NonNull
  public EkoAuctionListScreen getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ScreenAuctionListEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAuctionListEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root instead of the parent,
    // which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.screen_auction_list_eko, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAuctionListEkoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.auctionAnonymousLoginButton;
      CLMButton auctionAnonymousLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (auctionAnonymousLoginButton == null) {
        break missingId;
      }

      id = R.id.auctionAnonymousMessage;
      CLMLabel auctionAnonymousMessage = ViewBindings.findChildViewById(rootView, id);
      if (auctionAnonymousMessage == null) {
        break missingId;
      }

      id = R.id.auctionAnonymousRegisterButton;
      CLMButton auctionAnonymousRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (auctionAnonymousRegisterButton == null) {
        break missingId;
      }

      id = R.id.auctionAnonymousView;
      ConstraintLayout auctionAnonymousView = ViewBindings.findChildViewById(rootView, id);
      if (auctionAnonymousView == null) {
        break missingId;
      }

      id = R.id.auctionList;
      EkoListView auctionList = ViewBindings.findChildViewById(rootView, id);
      if (auctionList == null) {
        break missingId;
      }

      return new ScreenAuctionListEkoBinding((EkoAuctionListScreen) rootView,
          auctionAnonymousLoginButton, auctionAnonymousMessage, auctionAnonymousRegisterButton,
          auctionAnonymousView, auctionList);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

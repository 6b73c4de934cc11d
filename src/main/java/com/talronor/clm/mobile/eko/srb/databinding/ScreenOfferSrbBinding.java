/*
 * Binds the screen_offer_srb layout, whose root view is an EkoSrbOfferScreen holding a single
 * required list. inflate feeds bind, which checks the one child and exposes the root both through
 * getRoot and through screenOffer.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.offer.EkoSrbOfferScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;

public final class ScreenOfferSrbBinding implements ViewBinding {
  @NonNull
  private final EkoSrbOfferScreen rootView;

  @NonNull
  public final EkoListView offersList;

  @NonNull
  public final EkoSrbOfferScreen screenOffer;

  private ScreenOfferSrbBinding(@NonNull EkoSrbOfferScreen rootView,
      @NonNull EkoListView offersList, @NonNull EkoSrbOfferScreen screenOffer) {
    this.rootView = rootView;
    this.offersList = offersList;
    this.screenOffer = screenOffer;
  }

  @Override
  @NonNull
  public EkoSrbOfferScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOfferSrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOfferSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_offer_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOfferSrbBinding bind(@NonNull View rootView) {
    // With only one required child, the check throws directly instead of using a labeled block,
    // with the same message format as the multi-view bind methods.
    int id = R.id.offersList;
    EkoListView offersList = ViewBindings.findChildViewById(rootView, id);
    if (offersList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the list is found, so a missing list is reported before a wrong
    // root type. screenOffer and rootView end up as the same object.
    EkoSrbOfferScreen screenOffer = (EkoSrbOfferScreen) rootView;

    return new ScreenOfferSrbBinding((EkoSrbOfferScreen) rootView, offersList, screenOffer);
  }
}

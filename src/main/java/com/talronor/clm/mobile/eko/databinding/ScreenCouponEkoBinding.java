/*
 * Binds the screen_coupon_eko layout to typed references for its coupon list and toolbar, with the
 * root itself typed as EkoCouponScreen. Both inflate overloads end in bind. bind checks the two
 * children in order, couponsList then toolbar, and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.offer.presentation.coupon.EkoCouponScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;

public final class ScreenCouponEkoBinding implements ViewBinding {
  @NonNull
  private final EkoCouponScreen rootView;

  @NonNull
  public final EkoListView couponsList;

  @NonNull
  public final EkoToolbar toolbar;

  private ScreenCouponEkoBinding(@NonNull EkoCouponScreen rootView,
      @NonNull EkoListView couponsList, @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.couponsList = couponsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoCouponScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCouponEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment; the returned root has no container layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCouponEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, reaches bind; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.screen_coupon_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCouponEkoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // If couponsList is missing, the error names it even when toolbar is missing too, because
      // lookups stop at the first failure.
      id = R.id.couponsList;
      EkoListView couponsList = ViewBindings.findChildViewById(rootView, id);
      if (couponsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an EkoCouponScreen; otherwise it throws
      // ClassCastException rather than the missing-view error.
      return new ScreenCouponEkoBinding((EkoCouponScreen) rootView, couponsList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the basket checkout layout's views to typed fields, including a nested binding for an
 * included order-details section. Inflating creates the layout and passes its root to bind. bind
 * looks up six required children in order, stopping at the first absent one and throwing a
 * NullPointerException that names its resource. The order-details child is not kept as a plain
 * view: it is bound through ViewBasketBottomEkoBinding.bind, and that nested binding is what the
 * field exposes.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.redemption.basket.EkoBasketCheckoutScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;

public final class ScreenBasketCheckoutEkoBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to EkoBasketCheckoutScreen, so any other root type makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final EkoBasketCheckoutScreen rootView;

  @NonNull
  public final LinearLayout basketCheckoutBottomLayout;

  @NonNull
  public final CLMButton basketCheckoutButton;

  @NonNull
  public final EkoListView basketCheckoutList;

  @NonNull
  public final FrameLayout basketCheckoutLoadingSkeletonButton;

  /**
   * Holds a binding object rather than a view, built from the view found under the
   * basketSummaryOrderDetailsLayout id, so callers reach that section's children through it.
   */
  @NonNull
  public final ViewBasketBottomEkoBinding basketSummaryOrderDetailsLayout;

  @NonNull
  public final EkoToolbar toolbar;

  private ScreenBasketCheckoutEkoBinding(@NonNull EkoBasketCheckoutScreen rootView,
      @NonNull LinearLayout basketCheckoutBottomLayout,
      @NonNull CLMButton basketCheckoutButton, @NonNull EkoListView basketCheckoutList,
      @NonNull FrameLayout basketCheckoutLoadingSkeletonButton,
      @NonNull ViewBasketBottomEkoBinding basketSummaryOrderDetailsLayout,
      @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.basketCheckoutBottomLayout = basketCheckoutBottomLayout;
    this.basketCheckoutButton = basketCheckoutButton;
    this.basketCheckoutList = basketCheckoutList;
    this.basketCheckoutLoadingSkeletonButton = basketCheckoutLoadingSkeletonButton;
    this.basketSummaryOrderDetailsLayout = basketSummaryOrderDetailsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoBasketCheckoutScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBasketCheckoutEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBasketCheckoutEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root, not the parent, so
    // bind receives the view it expects while still getting layout params from parent.
    View root = inflater.inflate(R.layout.screen_basket_checkout_eko, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBasketCheckoutEkoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.basketCheckoutBottomLayout;
      LinearLayout basketCheckoutBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketCheckoutBottomLayout == null) {
        break missingId;
      }

      id = R.id.basketCheckoutButton;
      CLMButton basketCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (basketCheckoutButton == null) {
        break missingId;
      }

      id = R.id.basketCheckoutList;
      EkoListView basketCheckoutList = ViewBindings.findChildViewById(rootView, id);
      if (basketCheckoutList == null) {
        break missingId;
      }

      id = R.id.basketCheckoutLoadingSkeletonButton;
      FrameLayout basketCheckoutLoadingSkeletonButton = ViewBindings.findChildViewById(rootView, id);
      if (basketCheckoutLoadingSkeletonButton == null) {
        break missingId;
      }

      id = R.id.basketSummaryOrderDetailsLayout;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View basketSummaryOrderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketSummaryOrderDetailsLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view that
      // exists in this layout.
      ViewBasketBottomEkoBinding binding_basketSummaryOrderDetailsLayout = ViewBasketBottomEkoBinding.bind(basketSummaryOrderDetailsLayout);

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenBasketCheckoutEkoBinding((EkoBasketCheckoutScreen) rootView,
          basketCheckoutBottomLayout, basketCheckoutButton, basketCheckoutList,
          basketCheckoutLoadingSkeletonButton, binding_basketSummaryOrderDetailsLayout, toolbar);
    }
    // Resolves the id left by the failed step into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

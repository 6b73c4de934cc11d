/*
 * Binds the basket summary layout's views to typed fields: a bottom bar, its button, a list, a
 * toolbar and a nested order-details binding. inflate builds the layout and passes its root to
 * bind. bind finds five required children in order and throws a NullPointerException naming the
 * first one that is absent. The order-details child is wrapped by ViewBasketBottomEkoBinding.bind,
 * so callers reach that section through the nested binding, not a raw view.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.redemption.basket.EkoBasketSummaryScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;

public final class ScreenBasketSummaryEkoBinding implements ViewBinding {
  /**
   * Layout root, cast in bind; the top element must be an EkoBasketSummaryScreen or bind throws
   * ClassCastException.
   */
  @NonNull
  private final EkoBasketSummaryScreen rootView;

  @NonNull
  public final LinearLayout basketSummaryBottomLayout;

  @NonNull
  public final CLMButton basketSummaryButton;

  @NonNull
  public final EkoListView basketSummaryList;

  /**
   * Built from the view under the basketSummaryOrderDetailsLayout id, the same id and nested type
   * the checkout binding uses.
   */
  @NonNull
  public final ViewBasketBottomEkoBinding basketSummaryOrderDetailsLayout;

  @NonNull
  public final EkoToolbar toolbar;

  private ScreenBasketSummaryEkoBinding(@NonNull EkoBasketSummaryScreen rootView,
      @NonNull LinearLayout basketSummaryBottomLayout, @NonNull CLMButton basketSummaryButton,
      @NonNull EkoListView basketSummaryList,
      @NonNull ViewBasketBottomEkoBinding basketSummaryOrderDetailsLayout,
      @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.basketSummaryBottomLayout = basketSummaryBottomLayout;
    this.basketSummaryButton = basketSummaryButton;
    this.basketSummaryList = basketSummaryList;
    this.basketSummaryOrderDetailsLayout = basketSummaryOrderDetailsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoBasketSummaryScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBasketSummaryEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBasketSummaryEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, which bind relies
    // on; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.screen_basket_summary_eko, parent, false);
    // A true attachToParent needs a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on an already inflated view; it performs the same lookups as the inflate path.
   */
  @NonNull
  public static ScreenBasketSummaryEkoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.basketSummaryBottomLayout;
      LinearLayout basketSummaryBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketSummaryBottomLayout == null) {
        break missingId;
      }

      id = R.id.basketSummaryButton;
      CLMButton basketSummaryButton = ViewBindings.findChildViewById(rootView, id);
      if (basketSummaryButton == null) {
        break missingId;
      }

      id = R.id.basketSummaryList;
      EkoListView basketSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (basketSummaryList == null) {
        break missingId;
      }

      id = R.id.basketSummaryOrderDetailsLayout;
      // Found as a plain View; its presence is checked before it is handed to the nested bind
      // below.
      View basketSummaryOrderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketSummaryOrderDetailsLayout == null) {
        break missingId;
      }
      ViewBasketBottomEkoBinding binding_basketSummaryOrderDetailsLayout = ViewBasketBottomEkoBinding.bind(basketSummaryOrderDetailsLayout);

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so each argument is non-null.
      return new ScreenBasketSummaryEkoBinding((EkoBasketSummaryScreen) rootView,
          basketSummaryBottomLayout, basketSummaryButton, basketSummaryList,
          binding_basketSummaryOrderDetailsLayout, toolbar);
    }
    // Names the failed id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

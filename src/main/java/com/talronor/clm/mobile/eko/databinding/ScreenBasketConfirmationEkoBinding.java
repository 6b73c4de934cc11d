/*
 * Binds the basket confirmation layout's nine required views to typed fields: a toolbar with a
 * cancel control, an image, title, subtitle and description labels, and a coupon button inside a
 * button container. A binding is created through inflate, which builds the layout and forwards its
 * root to bind, or by calling bind directly on a view that already exists. bind checks each id in
 * a fixed order and constructs the binding only when all nine are found; otherwise it throws a
 * NullPointerException naming the first absent one. Fields are final and set once, so a binding
 * stays tied to the one view tree it was built from.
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
import com.talronor.clm.mobile.eko.redemption.basket.EkoBasketConfirmationScreen;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ScreenBasketConfirmationEkoBinding implements ViewBinding {
  /**
   * Root of the layout, cast in bind; the layout's top element has to be an
   * EkoBasketConfirmationScreen or the cast throws ClassCastException.
   */
  @NonNull
  private final EkoBasketConfirmationScreen rootView;

  @NonNull
  public final CLMTintableImageView basketConfirmationCancelButton;

  @NonNull
  public final CLMButton basketConfirmationCouponButton;

  @NonNull
  public final CLMLabel basketConfirmationDescription;

  @NonNull
  public final CLMTintableImageView basketConfirmationImage;

  @NonNull
  public final CLMLabel basketConfirmationSubtitle;

  @NonNull
  public final CLMLabel basketConfirmationTitle;

  @NonNull
  public final ConstraintLayout basketConfirmationToolbar;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ConstraintLayout titleRoot;

  private ScreenBasketConfirmationEkoBinding(@NonNull EkoBasketConfirmationScreen rootView,
      @NonNull CLMTintableImageView basketConfirmationCancelButton,
      @NonNull CLMButton basketConfirmationCouponButton,
      @NonNull CLMLabel basketConfirmationDescription,
      @NonNull CLMTintableImageView basketConfirmationImage,
      @NonNull CLMLabel basketConfirmationSubtitle, @NonNull CLMLabel basketConfirmationTitle,
      @NonNull ConstraintLayout basketConfirmationToolbar,
      @NonNull ConstraintLayout buttonLayout, @NonNull ConstraintLayout titleRoot) {
    this.rootView = rootView;
    this.basketConfirmationCancelButton = basketConfirmationCancelButton;
    this.basketConfirmationCouponButton = basketConfirmationCouponButton;
    this.basketConfirmationDescription = basketConfirmationDescription;
    this.basketConfirmationImage = basketConfirmationImage;
    this.basketConfirmationSubtitle = basketConfirmationSubtitle;
    this.basketConfirmationTitle = basketConfirmationTitle;
    this.basketConfirmationToolbar = basketConfirmationToolbar;
    this.buttonLayout = buttonLayout;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public EkoBasketConfirmationScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBasketConfirmationEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBasketConfirmationEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout's root, which bind casts, rather than the
    // parent it would return when attaching; attaching is done separately below.
    View root = inflater.inflate(R.layout.screen_basket_confirmation_eko, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so the same checks apply on both
    // paths.
    return bind(root);
  }

  @NonNull
  public static ScreenBasketConfirmationEkoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    // Nine checks run in field order; a layout with all views present takes nine lookups, and one
    // where only titleRoot is absent passes eight before leaving with id set to R.id.titleRoot.
    missingId: {
      id = R.id.basketConfirmationCancelButton;
      CLMTintableImageView basketConfirmationCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (basketConfirmationCancelButton == null) {
        break missingId;
      }

      id = R.id.basketConfirmationCouponButton;
      CLMButton basketConfirmationCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (basketConfirmationCouponButton == null) {
        break missingId;
      }

      id = R.id.basketConfirmationDescription;
      CLMLabel basketConfirmationDescription = ViewBindings.findChildViewById(rootView, id);
      if (basketConfirmationDescription == null) {
        break missingId;
      }

      id = R.id.basketConfirmationImage;
      CLMTintableImageView basketConfirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (basketConfirmationImage == null) {
        break missingId;
      }

      id = R.id.basketConfirmationSubtitle;
      CLMLabel basketConfirmationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (basketConfirmationSubtitle == null) {
        break missingId;
      }

      id = R.id.basketConfirmationTitle;
      CLMLabel basketConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (basketConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.basketConfirmationToolbar;
      ConstraintLayout basketConfirmationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (basketConfirmationToolbar == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      ConstraintLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      // Every local here is non-null, because each null result left the block before reaching this
      // point.
      return new ScreenBasketConfirmationEkoBinding((EkoBasketConfirmationScreen) rootView,
          basketConfirmationCancelButton, basketConfirmationCouponButton,
          basketConfirmationDescription, basketConfirmationImage, basketConfirmationSubtitle,
          basketConfirmationTitle, basketConfirmationToolbar, buttonLayout, titleRoot);
    }
    // getResourceName turns the integer id into a name like package:id/titleRoot, making the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

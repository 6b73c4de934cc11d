/*
 * Gives typed access to the coupon barcode bottom sheet: its LinearLayout root, the cancel button,
 * the number label, the copy row with its success label, and the barcode image view. The inflate
 * overloads produce the hierarchy, and bind resolves the five child views. bind fails with the
 * resource name of the first view it cannot find, so a returned binding never holds a null view.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Binds bottom_sheet_coupon_barcode: the coupon number as a barcode and as text, the copy row and the cancel button.
 */
public final class BottomSheetCouponBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CLMButton couponBarcodeCancelButton;

  @NonNull
  public final CLMLabel couponBarcodeNumber;

  @NonNull
  public final LinearLayout couponCopyRoot;

  @NonNull
  public final CLMLabel couponCopySuccess;

  @NonNull
  public final ImageView couponQr;

  private BottomSheetCouponBarcodeBinding(@NonNull LinearLayout rootView, @NonNull CLMButton couponBarcodeCancelButton, @NonNull CLMLabel couponBarcodeNumber, @NonNull LinearLayout couponCopyRoot, @NonNull CLMLabel couponCopySuccess, @NonNull ImageView couponQr) {
    this.rootView = rootView;
    this.couponBarcodeCancelButton = couponBarcodeCancelButton;
    this.couponBarcodeNumber = couponBarcodeNumber;
    this.couponCopyRoot = couponCopyRoot;
    this.couponCopySuccess = couponCopySuccess;
    this.couponQr = couponQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCouponBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCouponBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind always receives the inflated root and not the
    // parent. When attachToParent is true, addView is called on parent, so a non-null parent is
    // needed in that case.
    View root = inflater.inflate(R.layout.bottom_sheet_coupon_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCouponBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: cancel button, number, copy row, copy success, barcode image. If
    // both the number and the image were absent, the error would name couponBarcodeNumber, because
    // the search stops at the first gap.
    missingId: {
      id = R.id.couponBarcodeCancelButton;
      CLMButton couponBarcodeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (couponBarcodeCancelButton == null) {
        break missingId;
      }
      id = R.id.couponBarcodeNumber;
      CLMLabel couponBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (couponBarcodeNumber == null) {
        break missingId;
      }
      id = R.id.couponCopyRoot;
      LinearLayout couponCopyRoot = ViewBindings.findChildViewById(rootView, id);
      if (couponCopyRoot == null) {
        break missingId;
      }
      id = R.id.couponCopySuccess;
      CLMLabel couponCopySuccess = ViewBindings.findChildViewById(rootView, id);
      if (couponCopySuccess == null) {
        break missingId;
      }
      id = R.id.couponQr;
      ImageView couponQr = ViewBindings.findChildViewById(rootView, id);
      if (couponQr == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetCouponBarcodeBinding((LinearLayout) rootView, couponBarcodeCancelButton, couponBarcodeNumber, couponCopyRoot, couponCopySuccess, couponQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the child views of the bottom_sheet_virtual_card layout. Callers either
 * inflate the layout with one of the two inflate overloads or pass an already inflated root to
 * bind. Both paths end in bind, which looks up each of the twelve required children by id and
 * builds the binding only when all of them are found. The object then holds final references to
 * the root and those children, and a missing child makes bind throw rather than return a partial
 * binding.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class BottomSheetVirtualCardBinding implements ViewBinding {
  /**
   * Root passed to bind; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CLMLabel description1;

  @NonNull
  public final CLMLabel description2;

  @NonNull
  public final CLMTintableImageView logo;

  @NonNull
  public final CLMTintableImageView smile;

  @NonNull
  public final CLMTintableImageView underlineImage;

  @NonNull
  public final CLMTintableImageView virtualCardCancelButton;

  @NonNull
  public final CLMTintableImageView virtualCardImgCode;

  @NonNull
  public final CLMLabel virtualCardName;

  @NonNull
  public final ProgressBar virtualCardProgressBar;

  /**
   * A ConstraintLayout found by id under the root; it is a different view from rootView, which
   * bind never looks up by id and only casts.
   */
  @NonNull
  public final ConstraintLayout virtualCardRoot;

  @NonNull
  public final CLMLabel virtualCardTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are positional and several share a type, so swapping two CLMTintableImageView or two
   * CLMLabel arguments would still compile but bind the wrong views.
   */
  private BottomSheetVirtualCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull CLMLabel description1, @NonNull CLMLabel description2,
      @NonNull CLMTintableImageView logo, @NonNull CLMTintableImageView smile,
      @NonNull CLMTintableImageView underlineImage,
      @NonNull CLMTintableImageView virtualCardCancelButton,
      @NonNull CLMTintableImageView virtualCardImgCode, @NonNull CLMLabel virtualCardName,
      @NonNull ProgressBar virtualCardProgressBar, @NonNull ConstraintLayout virtualCardRoot,
      @NonNull CLMLabel virtualCardTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description1 = description1;
    this.description2 = description2;
    this.logo = logo;
    this.smile = smile;
    this.underlineImage = underlineImage;
    this.virtualCardCancelButton = virtualCardCancelButton;
    this.virtualCardImgCode = virtualCardImgCode;
    this.virtualCardName = virtualCardName;
    this.virtualCardProgressBar = virtualCardProgressBar;
    this.virtualCardRoot = virtualCardRoot;
    this.virtualCardTitle = virtualCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached binding: with a null parent and no attach, the inflater ignores any layout
    // params declared on the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a non-null parent only lets the inflater create layout
    // params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_virtual_card, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown even though
    // the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetVirtualCardBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it identifies the view that
    // was missing.
    int id;
    // Labeled block used as a single exit: each null lookup breaks out to the error code after the
    // block and skips the constructor.
    missingId: {
      id = R.id.cardView;
      // Lookups run in a fixed order and stop at the first miss; if both logo and smile were
      // missing, only logo would be reported because its check comes first.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.description1;
      CLMLabel description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      CLMLabel description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.logo;
      CLMTintableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.smile;
      CLMTintableImageView smile = ViewBindings.findChildViewById(rootView, id);
      if (smile == null) {
        break missingId;
      }

      id = R.id.underlineImage;
      CLMTintableImageView underlineImage = ViewBindings.findChildViewById(rootView, id);
      if (underlineImage == null) {
        break missingId;
      }

      id = R.id.virtualCardCancelButton;
      CLMTintableImageView virtualCardCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardCancelButton == null) {
        break missingId;
      }

      id = R.id.virtualCardImgCode;
      CLMTintableImageView virtualCardImgCode = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardImgCode == null) {
        break missingId;
      }

      id = R.id.virtualCardName;
      CLMLabel virtualCardName = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardName == null) {
        break missingId;
      }

      id = R.id.virtualCardProgressBar;
      ProgressBar virtualCardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardProgressBar == null) {
        break missingId;
      }

      id = R.id.virtualCardRoot;
      ConstraintLayout virtualCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardRoot == null) {
        break missingId;
      }

      id = R.id.virtualCardTitle;
      CLMLabel virtualCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new BottomSheetVirtualCardBinding((ConstraintLayout) rootView, cardView, description1,
          description2, logo, smile, underlineImage, virtualCardCancelButton, virtualCardImgCode,
          virtualCardName, virtualCardProgressBar, virtualCardRoot, virtualCardTitle);
    }
    // Turns the failing id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException; for example, a missing cancel button gives a
    // message ending in the resource name for virtualCardCancelButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

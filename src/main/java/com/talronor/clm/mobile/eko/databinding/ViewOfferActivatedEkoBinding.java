/*
 * Binds view_offer_activated_eko, exposing a tintable image and a label under a ConstraintLayout
 * root. inflate creates the view tree and passes it to bind. bind resolves the image first and
 * then the label, and builds the holder only when both exist. A missing child ends the lookups
 * early with a NullPointerException naming the first absent id.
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
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ViewOfferActivatedEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMTintableImageView activatedImage;

  @NonNull
  public final CLMLabel activatedLabel;

  /**
   * Private, so the two child fields are always the non-null results of bind's lookups.
   */
  private ViewOfferActivatedEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMTintableImageView activatedImage, @NonNull CLMLabel activatedLabel) {
    this.rootView = rootView;
    this.activatedImage = activatedImage;
    this.activatedLabel = activatedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfferActivatedEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfferActivatedEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params. A
    // null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.view_offer_activated_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfferActivatedEkoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order sets which id is reported. If neither child is present, the message names
      // activatedImage, because it is checked first.
      id = R.id.activatedImage;
      CLMTintableImageView activatedImage = ViewBindings.findChildViewById(rootView, id);
      if (activatedImage == null) {
        break missingId;
      }

      id = R.id.activatedLabel;
      CLMLabel activatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (activatedLabel == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to stay a ConstraintLayout.
      return new ViewOfferActivatedEkoBinding((ConstraintLayout) rootView, activatedImage,
          activatedLabel);
    }
    // id still holds whichever lookup broke out, so getResourceName reports exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the seven views of view_clm_spinner_view_eko (four labels for error, hint, text and value,
 * two tintable images and a ConstraintLayout) against the parent they are inflated into. inflate
 * requires a parent, inflates the layout into it and then calls bind on that parent. bind checks
 * every id in order and either returns the binding or throws with the name of the first missing
 * id.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * The layout's views are merged into the EkoSpinnerView itself, so the binding's root is the
 * parent given to inflate or bind.
 */
public final class ViewClmSpinnerViewEkoBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or bind, kept as a plain View because no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CLMLabel clmSpinnerErrorText;

  @NonNull
  public final CLMLabel clmSpinnerViewHint;

  @NonNull
  public final CLMTintableImageView clmSpinnerViewIcon;

  @NonNull
  public final CLMTintableImageView clmSpinnerViewImage;

  @NonNull
  public final ConstraintLayout clmSpinnerViewLayout;

  @NonNull
  public final CLMLabel clmSpinnerViewText;

  @NonNull
  public final CLMLabel clmSpinnerViewValue;

  private ViewClmSpinnerViewEkoBinding(@NonNull View rootView,
      @NonNull CLMLabel clmSpinnerErrorText, @NonNull CLMLabel clmSpinnerViewHint,
      @NonNull CLMTintableImageView clmSpinnerViewIcon,
      @NonNull CLMTintableImageView clmSpinnerViewImage,
      @NonNull ConstraintLayout clmSpinnerViewLayout, @NonNull CLMLabel clmSpinnerViewText,
      @NonNull CLMLabel clmSpinnerViewValue) {
    this.rootView = rootView;
    this.clmSpinnerErrorText = clmSpinnerErrorText;
    this.clmSpinnerViewHint = clmSpinnerViewHint;
    this.clmSpinnerViewIcon = clmSpinnerViewIcon;
    this.clmSpinnerViewImage = clmSpinnerViewImage;
    this.clmSpinnerViewLayout = clmSpinnerViewLayout;
    this.clmSpinnerViewText = clmSpinnerViewText;
    this.clmSpinnerViewValue = clmSpinnerViewValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClmSpinnerViewEkoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check is needed because @NonNull is only an annotation; callers get an NPE
    // naming parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the views to parent, which is why bind is
    // given parent rather than the inflater's return value.
    inflater.inflate(R.layout.view_clm_spinner_view_eko, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewClmSpinnerViewEkoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the id whose view was not found, so the throw after the block
    // reports exactly that one.
    missingId: {
      id = R.id.clmSpinnerErrorText;
      CLMLabel clmSpinnerErrorText = ViewBindings.findChildViewById(rootView, id);
      if (clmSpinnerErrorText == null) {
        break missingId;
      }

      id = R.id.clmSpinnerViewHint;
      CLMLabel clmSpinnerViewHint = ViewBindings.findChildViewById(rootView, id);
      if (clmSpinnerViewHint == null) {
        break missingId;
      }

      id = R.id.clmSpinnerViewIcon;
      CLMTintableImageView clmSpinnerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (clmSpinnerViewIcon == null) {
        break missingId;
      }

      id = R.id.clmSpinnerViewImage;
      CLMTintableImageView clmSpinnerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (clmSpinnerViewImage == null) {
        break missingId;
      }

      id = R.id.clmSpinnerViewLayout;
      ConstraintLayout clmSpinnerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (clmSpinnerViewLayout == null) {
        break missingId;
      }

      id = R.id.clmSpinnerViewText;
      CLMLabel clmSpinnerViewText = ViewBindings.findChildViewById(rootView, id);
      if (clmSpinnerViewText == null) {
        break missingId;
      }

      id = R.id.clmSpinnerViewValue;
      CLMLabel clmSpinnerViewValue = ViewBindings.findChildViewById(rootView, id);
      if (clmSpinnerViewValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The arguments must stay in the
      // constructor's parameter order.
      return new ViewClmSpinnerViewEkoBinding(rootView, clmSpinnerErrorText, clmSpinnerViewHint,
          clmSpinnerViewIcon, clmSpinnerViewImage, clmSpinnerViewLayout, clmSpinnerViewText,
          clmSpinnerViewValue);
    }
    // getResourceName maps the int id back to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

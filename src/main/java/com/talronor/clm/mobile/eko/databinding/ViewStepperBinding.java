/*
 * Binds a stepper control's label and its decrease and increase icons, each sitting in its own
 * frame, to typed fields. Unlike a layout with its own root, inflate puts the layout's contents
 * straight into the caller's parent and binds against that parent, so getRoot returns the caller's
 * container. bind takes any view holding the five children and throws, naming the first missing
 * ID.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ViewStepperBinding implements ViewBinding {
  /**
   * A plain View that is never cast, so any container that holds the five children can be bound.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CLMTintableImageView clmStepperDecreaseIcon;

  @NonNull
  public final FrameLayout clmStepperDecreaseLayout;

  @NonNull
  public final CLMTintableImageView clmStepperIncreaseIcon;

  @NonNull
  public final FrameLayout clmStepperIncreaseLayout;

  @NonNull
  public final CLMLabel clmStepperText;

  private ViewStepperBinding(@NonNull View rootView,
      @NonNull CLMTintableImageView clmStepperDecreaseIcon,
      @NonNull FrameLayout clmStepperDecreaseLayout,
      @NonNull CLMTintableImageView clmStepperIncreaseIcon,
      @NonNull FrameLayout clmStepperIncreaseLayout, @NonNull CLMLabel clmStepperText) {
    this.rootView = rootView;
    this.clmStepperDecreaseIcon = clmStepperDecreaseIcon;
    this.clmStepperDecreaseLayout = clmStepperDecreaseLayout;
    this.clmStepperIncreaseIcon = clmStepperIncreaseIcon;
    this.clmStepperIncreaseLayout = clmStepperIncreaseLayout;
    this.clmStepperText = clmStepperText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: inflating attaches the layout's children into it, and it then serves as
   * the binding root.
   */
  @NonNull
  public static ViewStepperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the result to it. The returned
    // view is ignored and parent is passed to bind instead.
    inflater.inflate(R.layout.view_stepper, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStepperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    // Same labeled-block scheme as the other bindings. For example, if clmStepperIncreaseIcon is
    // missing, the two decrease lookups succeed, id holds its ID, and the exception names it.
    missingId: {
      id = R.id.clmStepperDecreaseIcon;
      CLMTintableImageView clmStepperDecreaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (clmStepperDecreaseIcon == null) {
        break missingId;
      }

      id = R.id.clmStepperDecreaseLayout;
      FrameLayout clmStepperDecreaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (clmStepperDecreaseLayout == null) {
        break missingId;
      }

      id = R.id.clmStepperIncreaseIcon;
      CLMTintableImageView clmStepperIncreaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (clmStepperIncreaseIcon == null) {
        break missingId;
      }

      id = R.id.clmStepperIncreaseLayout;
      FrameLayout clmStepperIncreaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (clmStepperIncreaseLayout == null) {
        break missingId;
      }

      id = R.id.clmStepperText;
      CLMLabel clmStepperText = ViewBindings.findChildViewById(rootView, id);
      if (clmStepperText == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, and rootView is stored exactly as
      // it was given.
      return new ViewStepperBinding(rootView, clmStepperDecreaseIcon, clmStepperDecreaseLayout,
          clmStepperIncreaseIcon, clmStepperIncreaseLayout, clmStepperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

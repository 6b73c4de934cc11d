/*
 * Holds typed references to a bottom sheet made of a title, a description, an image and an OK
 * button. The inflate overloads create the view tree and hand its root to bind. bind resolves the
 * four children by id, in the order description, image, okButton, title, and throws on the first
 * one that is absent.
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
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class BottomSheetMgmSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel description;

  @NonNull
  public final CLMTintableImageView image;

  @NonNull
  public final CLMButton okButton;

  @NonNull
  public final CLMLabel title;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once all four
   * views were found.
   */
  private BottomSheetMgmSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel description, @NonNull CLMTintableImageView image,
      @NonNull CLMButton okButton, @NonNull CLMLabel title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMgmSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMgmSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself. A non-null parent is
    // used only for layout params, and the addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_mgm_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the four views is missing, and ClassCastException if a
   * view or the root has an unexpected class.
   */
  @NonNull
  public static BottomSheetMgmSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      CLMLabel description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      CLMTintableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Example: with description and image found but no okButton, the block is left with id equal
      // to R.id.okButton, and title is never looked up.
      id = R.id.okButton;
      CLMButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      CLMLabel title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetMgmSuccessBinding((ConstraintLayout) rootView, description, image,
          okButton, title);
    }
    // The resource name of the failing id makes the message point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

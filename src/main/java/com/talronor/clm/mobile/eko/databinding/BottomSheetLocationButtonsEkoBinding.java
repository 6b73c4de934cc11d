/*
 * Binds the location sheet's button row: a ConstraintLayout root with required call and navigate
 * buttons. The inflate overloads create the row and hand it to bind. bind checks callButton and
 * then navigateButton and throws a NullPointerException naming the first id it cannot find.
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

/** Typed references to the views of R.layout.bottom_sheet_location_buttons_eko. */
public final class BottomSheetLocationButtonsEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMButton callButton;

  @NonNull
  public final CLMButton navigateButton;

  private BottomSheetLocationButtonsEkoBinding(@NonNull ConstraintLayout rootView, @NonNull CLMButton callButton, @NonNull CLMButton navigateButton) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.navigateButton = navigateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLocationButtonsEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container LayoutParams and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLocationButtonsEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_location_buttons_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLocationButtonsEkoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the error path below knows which view was missing. For
    // example, a layout without navigateButton fails with that id's resource name after callButton
    // was found.
    missingId: {
      id = R.id.callButton;
      CLMButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }
      id = R.id.navigateButton;
      CLMButton navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }
      // Reached only when both lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new BottomSheetLocationButtonsEkoBinding((ConstraintLayout) rootView, callButton, navigateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

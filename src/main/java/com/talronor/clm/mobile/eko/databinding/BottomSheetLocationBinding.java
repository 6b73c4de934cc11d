/*
 * Binds the location bottom sheet: a NestedScrollView root holding a cancel image button and an
 * included station content layout, which is exposed as its own ViewStationContentBinding. bind
 * finds both by id and reports the first missing one by resource name, and
 * ViewStationContentBinding.bind resolves the views inside the included layout.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/** Typed references to the views of R.layout.bottom_sheet_location. */
public final class BottomSheetLocationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CLMTintableImageView locationDetailCancelButton;

  /**
   * A nested binding for the included layout rather than a plain View, so its children are reached
   * through it.
   */
  @NonNull
  public final ViewStationContentBinding locationDetailsContent;

  private BottomSheetLocationBinding(@NonNull NestedScrollView rootView, @NonNull CLMTintableImageView locationDetailCancelButton, @NonNull ViewStationContentBinding locationDetailsContent) {
    this.rootView = rootView;
    this.locationDetailCancelButton = locationDetailCancelButton;
    this.locationDetailsContent = locationDetailsContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so bind always gets the inflated scroll view.
    View root = inflater.inflate(R.layout.bottom_sheet_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locationDetailCancelButton;
      CLMTintableImageView locationDetailCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailCancelButton == null) {
        break missingId;
      }
      id = R.id.locationDetailsContent;
      // Found first as a plain View. Only its presence is checked here; its inner views are left
      // to the nested bind on the next line.
      View locationDetailsContentView = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsContentView == null) {
        break missingId;
      }
      ViewStationContentBinding locationDetailsContent = ViewStationContentBinding.bind(locationDetailsContentView);
      // A root other than a NestedScrollView fails this cast with ClassCastException.
      return new BottomSheetLocationBinding((NestedScrollView) rootView, locationDetailCancelButton, locationDetailsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

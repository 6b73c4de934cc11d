/*
 * Binds one item of the layout view_location_opening_hours_list_item to its
 * locationOpeningHoursDay and locationOpeningHoursHours labels and its locationOpeningHoursImage
 * view. The inflate overloads create the item tree and pass it to bind. bind finds the three
 * children by id in that order and returns a binding only when all of them exist.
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

public final class ViewLocationOpeningHoursListItemBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout of the item, returned by getRoot; the three public fields are its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel locationOpeningHoursDay;

  @NonNull
  public final CLMLabel locationOpeningHoursHours;

  @NonNull
  public final CLMTintableImageView locationOpeningHoursImage;

  /**
   * Private, so the only way to get an instance is through bind, which passes the three views only
   * after all were found.
   */
  private ViewLocationOpeningHoursListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel locationOpeningHoursDay, @NonNull CLMLabel locationOpeningHoursHours,
      @NonNull CLMTintableImageView locationOpeningHoursImage) {
    this.rootView = rootView;
    this.locationOpeningHoursDay = locationOpeningHoursDay;
    this.locationOpeningHoursHours = locationOpeningHoursHours;
    this.locationOpeningHoursImage = locationOpeningHoursImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationOpeningHoursListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; addView runs only when attachToParent is true, which needs
   * a non-null parent. Passing the parent with attach set to false still lets the item root take
   * layout params suited to that parent.
   */
  @NonNull
  public static ViewLocationOpeningHoursListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_location_opening_hours_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationOpeningHoursListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If hours and image are both missing, the check on locationOpeningHoursHours runs first, so
    // its id is the one reported.
    missingId: {
      id = R.id.locationOpeningHoursDay;
      CLMLabel locationOpeningHoursDay = ViewBindings.findChildViewById(rootView, id);
      if (locationOpeningHoursDay == null) {
        break missingId;
      }

      id = R.id.locationOpeningHoursHours;
      CLMLabel locationOpeningHoursHours = ViewBindings.findChildViewById(rootView, id);
      if (locationOpeningHoursHours == null) {
        break missingId;
      }

      id = R.id.locationOpeningHoursImage;
      CLMTintableImageView locationOpeningHoursImage = ViewBindings.findChildViewById(rootView, id);
      if (locationOpeningHoursImage == null) {
        break missingId;
      }

      // The outer view must be a ConstraintLayout for this cast to succeed.
      return new ViewLocationOpeningHoursListItemBinding((ConstraintLayout) rootView,
          locationOpeningHoursDay, locationOpeningHoursHours, locationOpeningHoursImage);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

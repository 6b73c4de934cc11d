/*
 * Binds a location attribute item: a ConstraintLayout root and its single name label. inflate
 * creates the item and optionally attaches it to a parent. bind finds the label by id and throws a
 * NullPointerException with the id's resource name when it is absent.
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

/** Typed references to the views of R.layout.item_attribute_location. */
public final class ItemAttributeLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel locationAttributeName;

  private ItemAttributeLocationBinding(@NonNull ConstraintLayout rootView, @NonNull CLMLabel locationAttributeName) {
    this.rootView = rootView;
    this.locationAttributeName = locationAttributeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached, with no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on the parent, so a non-null parent is needed
    // in that case. The returned binding's root is the item either way.
    View root = inflater.inflate(R.layout.item_attribute_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locationAttributeName;
      CLMLabel locationAttributeName = ViewBindings.findChildViewById(rootView, id);
      if (locationAttributeName == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAttributeLocationBinding((ConstraintLayout) rootView, locationAttributeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

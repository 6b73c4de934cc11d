/*
 * Typed view binding for item_my_account_button_srb, exposing its ConstraintLayout root and the
 * title label. inflate builds the view without attaching it, optionally adds it to the parent and
 * then calls bind. bind looks the title up by ID and, when it is absent, throws a
 * NullPointerException carrying the resource name.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/** The views of item_my_account_button_srb: a row that leads somewhere. */
public final class ItemMyAccountButtonSrbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel itemMyAccountButtonTitle;

  private ItemMyAccountButtonSrbBinding(@NonNull ConstraintLayout rootView, @NonNull CLMLabel itemMyAccountButtonTitle) {
    this.rootView = rootView;
    this.itemMyAccountButtonTitle = itemMyAccountButtonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountButtonSrbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and only then added, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.item_my_account_button_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountButtonSrbBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and reaches the throw, with id still naming
    // the lookup that failed.
    missingId: {
      id = R.id.itemMyAccountButtonTitle;
      CLMLabel itemMyAccountButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAccountButtonTitle == null) {
        break missingId;
      }
      return new ItemMyAccountButtonSrbBinding((ConstraintLayout) rootView, itemMyAccountButtonTitle);
    }
    // getResourceName gives the full package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

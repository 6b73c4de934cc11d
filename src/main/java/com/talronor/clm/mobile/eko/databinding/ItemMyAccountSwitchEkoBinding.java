/*
 * Holds the title label and the SwitchCompat of one account settings row, both found under a
 * ConstraintLayout root. The only inflate takes a parent and an attach flag, inflates the layout
 * and passes its root to bind. bind looks for the title first and the switch second. It creates
 * the holder only when both exist, and otherwise throws with the name of the first one missing.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/** The views of item_my_account_switch_eko: a label and its switch. */
public final class ItemMyAccountSwitchEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel itemMyAccountSwitchTitle;

  @NonNull
  public final SwitchCompat itemMyAccountSwitch;

  private ItemMyAccountSwitchEkoBinding(@NonNull ConstraintLayout rootView, @NonNull CLMLabel itemMyAccountSwitchTitle, @NonNull SwitchCompat itemMyAccountSwitch) {
    this.rootView = rootView;
    this.itemMyAccountSwitchTitle = itemMyAccountSwitchTitle;
    this.itemMyAccountSwitch = itemMyAccountSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountSwitchEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false lets the call return the row's root, and attaching, if
    // requested, is done next.
    View root = inflater.inflate(R.layout.item_my_account_switch_eko, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountSwitchEkoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemMyAccountSwitchTitle;
      CLMLabel itemMyAccountSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAccountSwitchTitle == null) {
        break missingId;
      }
      id = R.id.itemMyAccountSwitch;
      // Reached only after the title was found, so a failure here names the switch. If both views
      // are missing, the title is reported instead.
      SwitchCompat itemMyAccountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAccountSwitch == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout and fails with ClassCastException for any other root
      // type.
      return new ItemMyAccountSwitchEkoBinding((ConstraintLayout) rootView, itemMyAccountSwitchTitle, itemMyAccountSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

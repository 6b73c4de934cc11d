/*
 * Gives typed access to the three required child views of the edit_change_email_eko layout: two
 * EkoEditText fields and one CLMLabel. The inflate overloads create the layout and pass it to
 * bind; bind finds the children by id and either returns the binding or throws with the name of
 * the first missing id.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class EditChangeEmailEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EkoEditText currentEmailEditText;

  @NonNull
  public final CLMLabel newEmailDescription;

  @NonNull
  public final EkoEditText newEmailEditText;

  /**
   * Private; only bind calls it. The two EkoEditText arguments share a type, so swapping them
   * would compile but exchange the current and new email fields.
   */
  private EditChangeEmailEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EkoEditText currentEmailEditText, @NonNull CLMLabel newEmailDescription,
      @NonNull EkoEditText newEmailEditText) {
    this.rootView = rootView;
    this.currentEmailEditText = currentEmailEditText;
    this.newEmailDescription = newEmailDescription;
    this.newEmailEditText = newEmailEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditChangeEmailEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditChangeEmailEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.edit_change_email_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditChangeEmailEkoBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the missing view.
    int id;
    missingId: {
      // Checks run in a fixed order and stop at the first null; if both edit texts were missing,
      // only currentEmailEditText would be reported.
      id = R.id.currentEmailEditText;
      EkoEditText currentEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailEditText == null) {
        break missingId;
      }

      id = R.id.newEmailDescription;
      CLMLabel newEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (newEmailDescription == null) {
        break missingId;
      }

      id = R.id.newEmailEditText;
      EkoEditText newEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (newEmailEditText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new EditChangeEmailEkoBinding((ConstraintLayout) rootView, currentEmailEditText,
          newEmailDescription, newEmailEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six required child views of the charity_donation_step1_srb layout.
 * Either inflate overload creates the layout and passes it on to bind; bind can also be called
 * directly on a view inflated elsewhere. bind finds each child by id in a fixed order and either
 * returns a complete binding or throws, naming the first id it could not find.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoSpinnerView;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class CharityDonationStep1SrbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel charityDonationDescription;

  @NonNull
  public final EkoSpinnerView charityDonationOrganizationSpinner;

  @NonNull
  public final EkoEditText charityDonationPoints;

  /**
   * Found by id as a nested ConstraintLayout; it is separate from the private root.
   */
  @NonNull
  public final ConstraintLayout charityDonationRecepient;

  @NonNull
  public final NestedScrollView charityDonationStep1Scroll;

  @NonNull
  public final CLMLabel charityDonationTitle;

  /**
   * Private; only bind calls it, after every lookup has returned non-null. The two CLMLabel
   * arguments are positional, so their order must match the fields.
   */
  private CharityDonationStep1SrbBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel charityDonationDescription,
      @NonNull EkoSpinnerView charityDonationOrganizationSpinner,
      @NonNull EkoEditText charityDonationPoints,
      @NonNull ConstraintLayout charityDonationRecepient,
      @NonNull NestedScrollView charityDonationStep1Scroll,
      @NonNull CLMLabel charityDonationTitle) {
    this.rootView = rootView;
    this.charityDonationDescription = charityDonationDescription;
    this.charityDonationOrganizationSpinner = charityDonationOrganizationSpinner;
    this.charityDonationPoints = charityDonationPoints;
    this.charityDonationRecepient = charityDonationRecepient;
    this.charityDonationStep1Scroll = charityDonationStep1Scroll;
    this.charityDonationTitle = charityDonationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityDonationStep1SrbBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharityDonationStep1SrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is used only to create layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.charity_donation_step1_srb, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityDonationStep1SrbBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the id that was just tried, which is what the error
    // message reports.
    int id;
    missingId: {
      id = R.id.charityDonationDescription;
      CLMLabel charityDonationDescription = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationDescription == null) {
        break missingId;
      }

      id = R.id.charityDonationOrganizationSpinner;
      EkoSpinnerView charityDonationOrganizationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationOrganizationSpinner == null) {
        break missingId;
      }

      id = R.id.charityDonationPoints;
      EkoEditText charityDonationPoints = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationPoints == null) {
        break missingId;
      }

      id = R.id.charityDonationRecepient;
      ConstraintLayout charityDonationRecepient = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationRecepient == null) {
        break missingId;
      }

      id = R.id.charityDonationStep1Scroll;
      NestedScrollView charityDonationStep1Scroll = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep1Scroll == null) {
        break missingId;
      }

      id = R.id.charityDonationTitle;
      CLMLabel charityDonationTitle = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails with ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new CharityDonationStep1SrbBinding((ConstraintLayout) rootView,
          charityDonationDescription, charityDonationOrganizationSpinner, charityDonationPoints,
          charityDonationRecepient, charityDonationStep1Scroll, charityDonationTitle);
    }
    // If, say, description and title are both absent, only charityDonationDescription is named,
    // because it is checked first and the first miss ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

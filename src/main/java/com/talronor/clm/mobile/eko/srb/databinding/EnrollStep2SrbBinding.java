/*
 * Binds the views of the enroll_step_2_srb layout, the largest of these bindings with seventeen
 * child views. The views include EkoSpinnerView pickers (birthDate, city, gender, title),
 * EkoEditText name fields, an EkoCheckBox, and a Barrier. inflate builds the tree and passes it to
 * bind. bind resolves the views by ID in alphabetical field order and constructs the binding only
 * if every lookup succeeds. The Barrier is looked up and required like any other view, even though
 * it is a ConstraintLayout helper rather than a visible input.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.util.component.EkoCheckBox;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoSpinnerView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class EnrollStep2SrbBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It comes from the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EkoCheckBox adult;

  /**
   * A ConstraintLayout Barrier, held so callers can reach it. bind treats it as required just like
   * the visible views.
   */
  @NonNull
  public final Barrier adultBarrier;

  @NonNull
  public final CLMLabel adultInformation;

  /**
   * birthDate, city, gender and title share the EkoSpinnerView type. Each is looked up under its
   * own ID, so renaming one ID in the layout breaks only that lookup.
   */
  @NonNull
  public final EkoSpinnerView birthDate;

  @NonNull
  public final CLMLabel birthdateInformation;

  @NonNull
  public final CLMButton buttonNext;

  @NonNull
  public final EkoSpinnerView city;

  @NonNull
  public final ConstraintLayout enrollStep2EkoLayout;

  @NonNull
  public final CLMTintableImageView enrollStep2EkoLogo;

  @NonNull
  public final CLMLabel enrollStep2EkoMandatory;

  @NonNull
  public final ScrollView enrollStep2EkoScrollView;

  @NonNull
  public final CLMLabel enrollStep2EkoTitle;

  @NonNull
  public final View enrollStep2View;

  /**
   * firstName and lastName are the EkoEditText inputs of this step.
   */
  @NonNull
  public final EkoEditText firstName;

  @NonNull
  public final EkoSpinnerView gender;

  @NonNull
  public final EkoEditText lastName;

  @NonNull
  public final EkoSpinnerView title;

  /**
   * Private, so every instance comes from bind with all seventeen views already checked as
   * non-null.
   */
  private EnrollStep2SrbBinding(@NonNull ConstraintLayout rootView, @NonNull EkoCheckBox adult,
      @NonNull Barrier adultBarrier, @NonNull CLMLabel adultInformation,
      @NonNull EkoSpinnerView birthDate, @NonNull CLMLabel birthdateInformation,
      @NonNull CLMButton buttonNext, @NonNull EkoSpinnerView city,
      @NonNull ConstraintLayout enrollStep2EkoLayout,
      @NonNull CLMTintableImageView enrollStep2EkoLogo,
      @NonNull CLMLabel enrollStep2EkoMandatory, @NonNull ScrollView enrollStep2EkoScrollView,
      @NonNull CLMLabel enrollStep2EkoTitle, @NonNull View enrollStep2View,
      @NonNull EkoEditText firstName, @NonNull EkoSpinnerView gender,
      @NonNull EkoEditText lastName, @NonNull EkoSpinnerView title) {
    this.rootView = rootView;
    this.adult = adult;
    this.adultBarrier = adultBarrier;
    this.adultInformation = adultInformation;
    this.birthDate = birthDate;
    this.birthdateInformation = birthdateInformation;
    this.buttonNext = buttonNext;
    this.city = city;
    this.enrollStep2EkoLayout = enrollStep2EkoLayout;
    this.enrollStep2EkoLogo = enrollStep2EkoLogo;
    this.enrollStep2EkoMandatory = enrollStep2EkoMandatory;
    this.enrollStep2EkoScrollView = enrollStep2EkoScrollView;
    this.enrollStep2EkoTitle = enrollStep2EkoTitle;
    this.enrollStep2View = enrollStep2View;
    this.firstName = firstName;
    this.gender = gender;
    this.lastName = lastName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollStep2SrbBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment. The caller places getRoot() into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollStep2SrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent. The parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.enroll_step_2_srb, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnrollStep2SrbBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves this block with id holding the ID that was just looked up. Returning from
    // inside the block skips the error path. The order of checks decides which ID is reported: if
    // adult and title were both missing, adult would be named, because it is checked first.
    missingId: {
      id = R.id.adult;
      EkoCheckBox adult = ViewBindings.findChildViewById(rootView, id);
      if (adult == null) {
        break missingId;
      }

      // findChildViewById is generic, so assigning the result to Barrier fixes the expected type.
      // A view of another type under this ID would fail the cast rather than return null.
      id = R.id.adult_barrier;
      Barrier adultBarrier = ViewBindings.findChildViewById(rootView, id);
      if (adultBarrier == null) {
        break missingId;
      }

      id = R.id.adult_information;
      CLMLabel adultInformation = ViewBindings.findChildViewById(rootView, id);
      if (adultInformation == null) {
        break missingId;
      }

      id = R.id.birthDate;
      EkoSpinnerView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birthdate_information;
      CLMLabel birthdateInformation = ViewBindings.findChildViewById(rootView, id);
      if (birthdateInformation == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      CLMButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.city;
      EkoSpinnerView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.enroll_step2_eko_layout;
      ConstraintLayout enrollStep2EkoLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep2EkoLayout == null) {
        break missingId;
      }

      id = R.id.enroll_step2_eko_logo;
      CLMTintableImageView enrollStep2EkoLogo = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep2EkoLogo == null) {
        break missingId;
      }

      id = R.id.enroll_step2_eko_mandatory;
      CLMLabel enrollStep2EkoMandatory = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep2EkoMandatory == null) {
        break missingId;
      }

      id = R.id.enroll_step2_eko_scroll_view;
      ScrollView enrollStep2EkoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep2EkoScrollView == null) {
        break missingId;
      }

      id = R.id.enroll_step2_eko_title;
      CLMLabel enrollStep2EkoTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep2EkoTitle == null) {
        break missingId;
      }

      id = R.id.enroll_step2_view;
      View enrollStep2View = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep2View == null) {
        break missingId;
      }

      id = R.id.firstName;
      EkoEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.gender;
      EkoSpinnerView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.lastName;
      EkoEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // This is the last lookup, so a missing title is reported only when all sixteen earlier
      // views were found.
      id = R.id.title;
      EkoSpinnerView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached once every lookup succeeded. The root must be a ConstraintLayout for this
      // cast.
      return new EnrollStep2SrbBinding((ConstraintLayout) rootView, adult, adultBarrier,
          adultInformation, birthDate, birthdateInformation, buttonNext, city, enrollStep2EkoLayout,
          enrollStep2EkoLogo, enrollStep2EkoMandatory, enrollStep2EkoScrollView,
          enrollStep2EkoTitle, enrollStep2View, firstName, gender, lastName, title);
    }
    // The numeric ID is converted to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the enroll_step_2_eko layout to typed final fields so callers reach them
 * without lookups of their own. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id in a fixed order, and only then calls the private
 * constructor. Callers may also call bind directly on a tree they inflated themselves, as long as
 * its root is a ConstraintLayout holding all thirteen ids.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoSpinnerView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * Every public field is set exactly once and is non-null, because instances come only from bind
 * after all lookups succeed.
 */
public final class EnrollStep2EkoBinding implements ViewBinding {
  /**
   * The root element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EkoSpinnerView birthDate;

  @NonNull
  public final CLMLabel birthdateInformation;

  @NonNull
  public final CLMButton buttonNext;

  @NonNull
  public final EkoSpinnerView city;

  @NonNull
  public final EkoEditText email;

  /**
   * An inner ConstraintLayout found by its own id; it is a separate view from rootView, which is
   * what getRoot returns.
   */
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

  /**
   * Typed only as View, so callers who need a subclass must cast it themselves.
   */
  @NonNull
  public final View enrollStep2View;

  @NonNull
  public final EkoEditText firstName;

  @NonNull
  public final EkoEditText lastName;

  /**
   * Private, so bind is the only way to create an instance, and bind makes sure each argument is
   * non-null; arguments arrive in field order.
   */
  private EnrollStep2EkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EkoSpinnerView birthDate, @NonNull CLMLabel birthdateInformation,
      @NonNull CLMButton buttonNext, @NonNull EkoSpinnerView city, @NonNull EkoEditText email,
      @NonNull ConstraintLayout enrollStep2EkoLayout,
      @NonNull CLMTintableImageView enrollStep2EkoLogo, @NonNull CLMLabel enrollStep2EkoMandatory,
      @NonNull ScrollView enrollStep2EkoScrollView, @NonNull CLMLabel enrollStep2EkoTitle,
      @NonNull View enrollStep2View, @NonNull EkoEditText firstName,
      @NonNull EkoEditText lastName) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.birthdateInformation = birthdateInformation;
    this.buttonNext = buttonNext;
    this.city = city;
    this.email = email;
    this.enrollStep2EkoLayout = enrollStep2EkoLayout;
    this.enrollStep2EkoLogo = enrollStep2EkoLogo;
    this.enrollStep2EkoMandatory = enrollStep2EkoMandatory;
    this.enrollStep2EkoScrollView = enrollStep2EkoScrollView;
    this.enrollStep2EkoTitle = enrollStep2EkoTitle;
    this.enrollStep2View = enrollStep2View;
    this.firstName = firstName;
    this.lastName = lastName;
  }

  /**
   * Returns the same view that was passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and stays unattached.
   */
  @NonNull
  public static EnrollStep2EkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollStep2EkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; parent, when given, only supplies layout parameters
    // for root, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.enroll_step_2_eko, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Returns either a fully populated binding or throws; it never yields one with a field left
   * unset.
   */
  @NonNull
  public static EnrollStep2EkoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id whose lookup
      // returned null; if birthDate is found but birthdate_information is not, id is left at
      // R.id.birthdate_information.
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

      id = R.id.email;
      EkoEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.lastName;
      EkoEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new EnrollStep2EkoBinding((ConstraintLayout) rootView, birthDate, birthdateInformation,
          buttonNext, city, email, enrollStep2EkoLayout, enrollStep2EkoLogo,
          enrollStep2EkoMandatory, enrollStep2EkoScrollView, enrollStep2EkoTitle, enrollStep2View,
          firstName, lastName);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

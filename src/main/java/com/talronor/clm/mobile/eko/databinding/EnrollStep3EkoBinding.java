/*
 * Binds the views of the enroll_step_3_eko layout to typed final fields, following the same
 * inflate-then-bind path as the step 2 binding. bind resolves eight required ids, beginning with
 * buttonNext, and builds the binding only when every one is present. Otherwise it throws, naming
 * the first missing id. The layout's only input view is an EkoPasswordView, exposed as password.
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
import com.talronor.clm.mobile.eko.util.component.EkoPasswordView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * Instances come only from bind, so all eight public fields are non-null once a binding exists.
 */
public final class EnrollStep3EkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMButton buttonNext;

  @NonNull
  public final ConstraintLayout enrollStep3EkoLayout;

  @NonNull
  public final CLMTintableImageView enrollStep3EkoLogo;

  @NonNull
  public final CLMLabel enrollStep3EkoMandatory;

  @NonNull
  public final ScrollView enrollStep3EkoScrollView;

  @NonNull
  public final CLMLabel enrollStep3EkoTitle;

  /**
   * Declared as plain View; callers must cast it for anything more specific.
   */
  @NonNull
  public final View enrollStep3View;

  @NonNull
  public final EkoPasswordView password;

  private EnrollStep3EkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMButton buttonNext, @NonNull ConstraintLayout enrollStep3EkoLayout,
      @NonNull CLMTintableImageView enrollStep3EkoLogo,
      @NonNull CLMLabel enrollStep3EkoMandatory, @NonNull ScrollView enrollStep3EkoScrollView,
      @NonNull CLMLabel enrollStep3EkoTitle, @NonNull View enrollStep3View,
      @NonNull EkoPasswordView password) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.enrollStep3EkoLayout = enrollStep3EkoLayout;
    this.enrollStep3EkoLogo = enrollStep3EkoLogo;
    this.enrollStep3EkoMandatory = enrollStep3EkoMandatory;
    this.enrollStep3EkoScrollView = enrollStep3EkoScrollView;
    this.enrollStep3EkoTitle = enrollStep3EkoTitle;
    this.enrollStep3View = enrollStep3View;
    this.password = password;
  }

  /**
   * Same object that was passed to bind; no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the root gets no container layout parameters.
   */
  @NonNull
  public static EnrollStep3EkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollStep3EkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only guides layout parameters, and the attach step
    // is done by hand below when requested.
    View root = inflater.inflate(R.layout.enroll_step_3_eko, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, provided its root is a ConstraintLayout
   * holding all eight ids.
   */
  @NonNull
  public static EnrollStep3EkoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the failed view; if buttonNext
      // exists but enroll_step3_eko_layout does not, id ends as R.id.enroll_step3_eko_layout.
      id = R.id.buttonNext;
      CLMButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.enroll_step3_eko_layout;
      ConstraintLayout enrollStep3EkoLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep3EkoLayout == null) {
        break missingId;
      }

      id = R.id.enroll_step3_eko_logo;
      CLMTintableImageView enrollStep3EkoLogo = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep3EkoLogo == null) {
        break missingId;
      }

      id = R.id.enroll_step3_eko_mandatory;
      CLMLabel enrollStep3EkoMandatory = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep3EkoMandatory == null) {
        break missingId;
      }

      id = R.id.enroll_step3_eko_scroll_view;
      ScrollView enrollStep3EkoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep3EkoScrollView == null) {
        break missingId;
      }

      id = R.id.enroll_step3_eko_title;
      CLMLabel enrollStep3EkoTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep3EkoTitle == null) {
        break missingId;
      }

      id = R.id.enroll_step3_view;
      View enrollStep3View = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep3View == null) {
        break missingId;
      }

      id = R.id.password;
      EkoPasswordView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; casting rootView fails with
      // ClassCastException if the root is another view type.
      return new EnrollStep3EkoBinding((ConstraintLayout) rootView, buttonNext,
          enrollStep3EkoLayout, enrollStep3EkoLogo, enrollStep3EkoMandatory,
          enrollStep3EkoScrollView, enrollStep3EkoTitle, enrollStep3View, password);
    }
    // Resolves id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

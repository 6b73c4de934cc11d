/*
 * Holds typed references to the views of the enroll_step_1_reenroll layout, so callers do not have
 * to look each view up again. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up nine required child views by ID in a fixed order, then hands them and the root to the
 * private constructor. Callers that already have an inflated tree can call bind directly. Each
 * field is final and set once, so one binding describes exactly one view tree. If the layout lacks
 * a required ID, bind throws a NullPointerException naming the first missing one.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class EnrollStep1ReenrollBinding implements ViewBinding {
  /**
   * The root of the tree, cast to ConstraintLayout in bind. It is private and reached only through
   * getRoot, while the child views are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMButton buttonNext;

  @NonNull
  public final ConstraintLayout enrollStep1EkoLayout;

  @NonNull
  public final CLMTintableImageView enrollStep1EkoLogo;

  @NonNull
  public final CLMLabel enrollStep1EkoMandatory;

  @NonNull
  public final ScrollView enrollStep1EkoScrollView;

  @NonNull
  public final CLMLabel enrollStep1EkoTitle;

  @NonNull
  public final View enrollStep1View;

  /**
   * identifierNo and mobile are the two EkoEditText inputs in this binding. Both must exist in the
   * layout, or bind throws.
   */
  @NonNull
  public final EkoEditText identifierNo;

  @NonNull
  public final EkoEditText mobile;

  private EnrollStep1ReenrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMButton buttonNext, @NonNull ConstraintLayout enrollStep1EkoLayout,
      @NonNull CLMTintableImageView enrollStep1EkoLogo, @NonNull CLMLabel enrollStep1EkoMandatory,
      @NonNull ScrollView enrollStep1EkoScrollView, @NonNull CLMLabel enrollStep1EkoTitle,
      @NonNull View enrollStep1View, @NonNull EkoEditText identifierNo,
      @NonNull EkoEditText mobile) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.enrollStep1EkoLayout = enrollStep1EkoLayout;
    this.enrollStep1EkoLogo = enrollStep1EkoLogo;
    this.enrollStep1EkoMandatory = enrollStep1EkoMandatory;
    this.enrollStep1EkoScrollView = enrollStep1EkoScrollView;
    this.enrollStep1EkoTitle = enrollStep1EkoTitle;
    this.enrollStep1View = enrollStep1View;
    this.identifierNo = identifierNo;
    this.mobile = mobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollStep1ReenrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollStep1ReenrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false so the returned view is the inflated root itself rather than the parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.enroll_step_1_reenroll, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnrollStep1ReenrollBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block gives a single exit. Any null lookup breaks out with id still holding the
    // ID just tried, so the code after the block can name it. For example, if both identifierNo
    // and mobile are absent, identifierNo is reported because it is checked first.
    missingId: {
      id = R.id.buttonNext;
      CLMButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.enroll_step1_eko_layout;
      ConstraintLayout enrollStep1EkoLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep1EkoLayout == null) {
        break missingId;
      }

      id = R.id.enroll_step1_eko_logo;
      CLMTintableImageView enrollStep1EkoLogo = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep1EkoLogo == null) {
        break missingId;
      }

      id = R.id.enroll_step1_eko_mandatory;
      CLMLabel enrollStep1EkoMandatory = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep1EkoMandatory == null) {
        break missingId;
      }

      id = R.id.enroll_step1_eko_scroll_view;
      ScrollView enrollStep1EkoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep1EkoScrollView == null) {
        break missingId;
      }

      id = R.id.enroll_step1_eko_title;
      CLMLabel enrollStep1EkoTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep1EkoTitle == null) {
        break missingId;
      }

      id = R.id.enroll_step1_view;
      View enrollStep1View = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep1View == null) {
        break missingId;
      }

      id = R.id.identifierNo;
      EkoEditText identifierNo = ViewBindings.findChildViewById(rootView, id);
      if (identifierNo == null) {
        break missingId;
      }

      id = R.id.mobile;
      EkoEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root to be a
      // ConstraintLayout; any other root type raises a ClassCastException here.
      return new EnrollStep1ReenrollBinding((ConstraintLayout) rootView, buttonNext,
          enrollStep1EkoLayout, enrollStep1EkoLogo, enrollStep1EkoMandatory,
          enrollStep1EkoScrollView, enrollStep1EkoTitle, enrollStep1View, identifierNo, mobile);
    }
    // getResourceName returns the full name in package:type/entry form, such as one ending in
    // id/mobile. That name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the enroll_step_1_srb layout. inflate creates the tree and
 * hands it to bind. bind resolves eight required child views by ID, stopping at the first one that
 * is missing, and only then builds the binding. Its single text input is mobile, and it has no
 * identifierNo field. Because all references are final and set in the private constructor, a
 * binding stays tied to the one tree it was built from.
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

public final class EnrollStep1SrbBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object that was passed to
   * bind.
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
   * The only EkoEditText here. It is checked last in bind, so it is reported only when every
   * earlier view was found.
   */
  @NonNull
  public final EkoEditText mobile;

  private EnrollStep1SrbBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMButton buttonNext, @NonNull ConstraintLayout enrollStep1EkoLayout,
      @NonNull CLMTintableImageView enrollStep1EkoLogo, @NonNull CLMLabel enrollStep1EkoMandatory,
      @NonNull ScrollView enrollStep1EkoScrollView, @NonNull CLMLabel enrollStep1EkoTitle,
      @NonNull View enrollStep1View, @NonNull EkoEditText mobile) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.enrollStep1EkoLayout = enrollStep1EkoLayout;
    this.enrollStep1EkoLogo = enrollStep1EkoLogo;
    this.enrollStep1EkoMandatory = enrollStep1EkoMandatory;
    this.enrollStep1EkoScrollView = enrollStep1EkoScrollView;
    this.enrollStep1EkoTitle = enrollStep1EkoTitle;
    this.enrollStep1View = enrollStep1View;
    this.mobile = mobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollStep1SrbBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollStep1SrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs.
    // Attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.enroll_step_1_srb, parent, false);
    // Requires a non-null parent when true, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnrollStep1SrbBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id set to the failing resource ID. Success
    // returns from inside the block, so the lines after it run only on failure. For example, with
    // enroll_step1_eko_logo missing, the exception names that ID and no later view is looked up.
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

      id = R.id.mobile;
      EkoEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      // All eight views were found. The root must be a ConstraintLayout for this cast to succeed.
      return new EnrollStep1SrbBinding((ConstraintLayout) rootView, buttonNext, enrollStep1EkoLayout,
          enrollStep1EkoLogo, enrollStep1EkoMandatory, enrollStep1EkoScrollView, enrollStep1EkoTitle,
          enrollStep1View, mobile);
    }
    // The resource name turns the numeric ID into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

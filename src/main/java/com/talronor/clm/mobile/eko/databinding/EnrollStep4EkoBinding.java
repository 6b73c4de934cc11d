/*
 * Binds the views of the enroll_step_4_eko layout to typed final fields: three EkoEditText inputs,
 * plus a title, description, logo, scroll view, inner layout and button. inflate builds the tree
 * and passes it to bind, which resolves nine required ids and constructs the binding only when all
 * are present. A missing id ends the lookup at once and becomes a NullPointerException naming that
 * id, so no partial binding is returned.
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
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * All public fields are final and set once by the private constructor, which only bind calls after
 * every lookup has succeeded.
 */
public final class EnrollStep4EkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMButton buttonNext;

  @NonNull
  public final CLMLabel enrollStep4EkoDescription;

  /**
   * A ConstraintLayout inside the root, found by id; it is not the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout enrollStep4EkoLayout;

  @NonNull
  public final CLMTintableImageView enrollStep4EkoLogo;

  @NonNull
  public final ScrollView enrollStep4EkoScrollView;

  @NonNull
  public final CLMLabel enrollStep4EkoTitle;

  @NonNull
  public final EkoEditText identifierNo;

  @NonNull
  public final EkoEditText promoterIdentifierNo;

  @NonNull
  public final EkoEditText promotionCode;

  /**
   * Stores arguments in declaration order and does no checks of its own, relying on bind for
   * non-null values.
   */
  private EnrollStep4EkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMButton buttonNext, @NonNull CLMLabel enrollStep4EkoDescription,
      @NonNull ConstraintLayout enrollStep4EkoLayout,
      @NonNull CLMTintableImageView enrollStep4EkoLogo,
      @NonNull ScrollView enrollStep4EkoScrollView, @NonNull CLMLabel enrollStep4EkoTitle,
      @NonNull EkoEditText identifierNo, @NonNull EkoEditText promoterIdentifierNo,
      @NonNull EkoEditText promotionCode) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.enrollStep4EkoDescription = enrollStep4EkoDescription;
    this.enrollStep4EkoLayout = enrollStep4EkoLayout;
    this.enrollStep4EkoLogo = enrollStep4EkoLogo;
    this.enrollStep4EkoScrollView = enrollStep4EkoScrollView;
    this.enrollStep4EkoTitle = enrollStep4EkoTitle;
    this.identifierNo = identifierNo;
    this.promoterIdentifierNo = promoterIdentifierNo;
    this.promotionCode = promotionCode;
  }

  /**
   * Returns the root handed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, leaving the root detached and without container layout
   * parameters.
   */
  @NonNull
  public static EnrollStep4EkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollStep4EkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when parent is given, it only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.enroll_step_4_eko, parent, false);
    // With attachToParent true the parent must be non-null, since addView is invoked on it
    // directly; bind then runs on the already attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in field order, starting at buttonNext and ending at promotionCode.
   */
  @NonNull
  public static EnrollStep4EkoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the failed view on a break; if
      // identifierNo and promoterIdentifierNo are found but promotionCode is not, the exception
      // names promotionCode.
      id = R.id.buttonNext;
      CLMButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.enroll_step4_eko_description;
      CLMLabel enrollStep4EkoDescription = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep4EkoDescription == null) {
        break missingId;
      }

      id = R.id.enroll_step4_eko_layout;
      ConstraintLayout enrollStep4EkoLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep4EkoLayout == null) {
        break missingId;
      }

      id = R.id.enroll_step4_eko_logo;
      CLMTintableImageView enrollStep4EkoLogo = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep4EkoLogo == null) {
        break missingId;
      }

      id = R.id.enroll_step4_eko_scroll_view;
      ScrollView enrollStep4EkoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep4EkoScrollView == null) {
        break missingId;
      }

      id = R.id.enroll_step4_eko_title;
      CLMLabel enrollStep4EkoTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollStep4EkoTitle == null) {
        break missingId;
      }

      id = R.id.identifierNo;
      EkoEditText identifierNo = ViewBindings.findChildViewById(rootView, id);
      if (identifierNo == null) {
        break missingId;
      }

      id = R.id.promoterIdentifierNo;
      EkoEditText promoterIdentifierNo = ViewBindings.findChildViewById(rootView, id);
      if (promoterIdentifierNo == null) {
        break missingId;
      }

      id = R.id.promotionCode;
      EkoEditText promotionCode = ViewBindings.findChildViewById(rootView, id);
      if (promotionCode == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new EnrollStep4EkoBinding((ConstraintLayout) rootView, buttonNext,
          enrollStep4EkoDescription, enrollStep4EkoLayout, enrollStep4EkoLogo,
          enrollStep4EkoScrollView, enrollStep4EkoTitle, identifierNo, promoterIdentifierNo,
          promotionCode);
    }
    // getResourceName gives the package:id/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

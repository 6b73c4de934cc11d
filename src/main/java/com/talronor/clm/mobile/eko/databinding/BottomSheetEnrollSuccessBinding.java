/*
 * Wraps the enrolment success sheet's ConstraintLayout root together with its OK button and title
 * label, which bind finds by id. Only the three-argument inflate exists, so callers always pass a
 * parent (or null) and the attach flag.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/** The title and OK button of the enrolment success panel (bottom_sheet_enroll_success). */
public final class BottomSheetEnrollSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMButton okButton;

  @NonNull
  public final CLMLabel title;

  private BottomSheetEnrollSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull CLMButton okButton,
      @NonNull CLMLabel title) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEnrollSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only informs the root's LayoutParams; addView below attaches the root when
    // asked, and bind still receives the inflated root.
    View root = inflater.inflate(R.layout.bottom_sheet_enroll_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEnrollSuccessBinding bind(@NonNull View rootView) {
    CLMButton okButton = ViewBindings.findChildViewById(rootView, R.id.okButton);
    CLMLabel title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (okButton == null || title == null) {
      // When both views are missing, the message names okButton because it is tested first; it
      // names title only when the button was found.
      String missingId = rootView.getResources().getResourceName(okButton == null ? R.id.okButton : R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BottomSheetEnrollSuccessBinding((ConstraintLayout) rootView, okButton, title);
  }
}

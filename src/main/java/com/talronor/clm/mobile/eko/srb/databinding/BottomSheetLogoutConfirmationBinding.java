/*
 * Binds the bottom_sheet_logout_confirmation layout to typed fields. inflate builds the view tree
 * and bind resolves seven required children into final fields: four CLMLabel texts and choices,
 * two ConstraintLayout containers and a plain View separator. Lookups run in a fixed order and
 * stop at the first missing ID, which becomes a NullPointerException naming that resource. The
 * root must be a ConstraintLayout, and getRoot returns it.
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
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class BottomSheetLogoutConfirmationBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the typed fields below all sit inside this view's
   * subtree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel logoutConfirmationNo;

  @NonNull
  public final CLMLabel logoutConfirmationText;

  @NonNull
  public final CLMLabel logoutConfirmationTitle;

  @NonNull
  public final CLMLabel logoutConfirmationYes;

  @NonNull
  public final ConstraintLayout memberConfirmationCancelLayout;

  @NonNull
  public final ConstraintLayout memberConfirmationLayout;

  /**
   * Typed as plain View, so any view class with this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View memberConfirmationTitleSeparator;

  /**
   * Private, so each instance comes from bind, which passes a non-null value for every argument.
   */
  private BottomSheetLogoutConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel logoutConfirmationNo, @NonNull CLMLabel logoutConfirmationText,
      @NonNull CLMLabel logoutConfirmationTitle, @NonNull CLMLabel logoutConfirmationYes,
      @NonNull ConstraintLayout memberConfirmationCancelLayout,
      @NonNull ConstraintLayout memberConfirmationLayout,
      @NonNull View memberConfirmationTitleSeparator) {
    this.rootView = rootView;
    this.logoutConfirmationNo = logoutConfirmationNo;
    this.logoutConfirmationText = logoutConfirmationText;
    this.logoutConfirmationTitle = logoutConfirmationTitle;
    this.logoutConfirmationYes = logoutConfirmationYes;
    this.memberConfirmationCancelLayout = memberConfirmationCancelLayout;
    this.memberConfirmationLayout = memberConfirmationLayout;
    this.memberConfirmationTitleSeparator = memberConfirmationTitleSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and never attaches the view, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the sheet's own root; when attachToParent
    // is requested, the view is added to the parent on the next lines.
    View root = inflater.inflate(R.layout.bottom_sheet_logout_confirmation, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLogoutConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out with id still naming the
    // view that was not found; later views are not searched at all.
    missingId: {
      id = R.id.logoutConfirmationNo;
      CLMLabel logoutConfirmationNo = ViewBindings.findChildViewById(rootView, id);
      if (logoutConfirmationNo == null) {
        break missingId;
      }

      id = R.id.logoutConfirmationText;
      CLMLabel logoutConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (logoutConfirmationText == null) {
        break missingId;
      }

      id = R.id.logoutConfirmationTitle;
      CLMLabel logoutConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.logoutConfirmationYes;
      CLMLabel logoutConfirmationYes = ViewBindings.findChildViewById(rootView, id);
      if (logoutConfirmationYes == null) {
        break missingId;
      }

      id = R.id.memberConfirmationCancelLayout;
      ConstraintLayout memberConfirmationCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberConfirmationCancelLayout == null) {
        break missingId;
      }

      id = R.id.memberConfirmationLayout;
      ConstraintLayout memberConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.memberConfirmationTitleSeparator;
      View memberConfirmationTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (memberConfirmationTitleSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is the ConstraintLayout
      // root of this layout.
      return new BottomSheetLogoutConfirmationBinding((ConstraintLayout) rootView,
          logoutConfirmationNo, logoutConfirmationText, logoutConfirmationTitle,
          logoutConfirmationYes, memberConfirmationCancelLayout, memberConfirmationLayout,
          memberConfirmationTitleSeparator);
    }
    // If, say, logoutConfirmationYes is missing, id still equals R.id.logoutConfirmationYes and
    // its full resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

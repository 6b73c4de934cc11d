/*
 * Binds the error snackbar layout to typed fields. Its root is a ConstraintLayout with one
 * description label, and both inflate overloads feed into bind. bind needs only that single label,
 * so a root without it fails with the label's resource name in the message.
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
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ViewSnackbarErrorEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel viewSnackbarErrorDescription;

  private ViewSnackbarErrorEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel viewSnackbarErrorDescription) {
    this.rootView = rootView;
    this.viewSnackbarErrorDescription = viewSnackbarErrorDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackbarErrorEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached, so the caller must place getRoot
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackbarErrorEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that inflate returns this layout's root rather than
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_snackbar_error_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnackbarErrorEkoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_snackbar_error_description;
      CLMLabel viewSnackbarErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackbarErrorDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewSnackbarErrorEkoBinding((ConstraintLayout) rootView,
          viewSnackbarErrorDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

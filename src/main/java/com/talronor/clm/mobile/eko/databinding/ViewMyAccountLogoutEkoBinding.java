/*
 * Binds view_my_account_logout_eko, whose only id-bound child is a single CLMLabel. Inflation and
 * binding follow the same route: inflate builds the view, optionally adds it to a parent, and
 * hands it to bind. bind looks up the label, then either returns the holder with the
 * ConstraintLayout root or throws, naming the missing id.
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

public final class ViewMyAccountLogoutEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel itemMyAccountLogoutTitle;

  /**
   * Private, so the label can only be supplied by bind after its null check.
   */
  private ViewMyAccountLogoutEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel itemMyAccountLogoutTitle) {
    this.rootView = rootView;
    this.itemMyAccountLogoutTitle = itemMyAccountLogoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyAccountLogoutEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyAccountLogoutEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done separately, so parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_my_account_logout_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyAccountLogoutEkoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // With one child there is only one id that can fail, so the exception message always names
      // itemMyAccountLogoutTitle.
      id = R.id.itemMyAccountLogoutTitle;
      CLMLabel itemMyAccountLogoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAccountLogoutTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout makes this throw
      // ClassCastException instead of the missing-view error.
      return new ViewMyAccountLogoutEkoBinding((ConstraintLayout) rootView,
          itemMyAccountLogoutTitle);
    }
    // Runs only after the break above, while id still holds the label's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

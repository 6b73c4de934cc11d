/*
 * Binds view_password_eko, which holds three EkoEditText fields, a nested LinearLayout, two
 * CLMLabels and an EkoListView under a LinearLayout root. inflate creates the tree and passes it
 * to bind. bind resolves the seven children in a fixed order and either returns a holder with
 * every field non-null or throws at the first absent id. The binding holds the views only; reading
 * input or checking it against anything is done elsewhere.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Immutable once built: every field is final and set once in the private constructor.
 */
public final class ViewPasswordEkoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EkoEditText confirmPasswordEditText;

  @NonNull
  public final EkoEditText currentPassword;

  /**
   * Bound as a LinearLayout, so the layout element with this id must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout currentPasswordRoot;

  @NonNull
  public final CLMLabel descriptionNewPassword;

  @NonNull
  public final CLMLabel descriptionOldPassword;

  @NonNull
  public final EkoEditText passwordEkoEditText;

  @NonNull
  public final EkoListView passwordPolicyList;

  /**
   * Private, so all seven children come from bind after their null checks.
   */
  private ViewPasswordEkoBinding(@NonNull LinearLayout rootView,
      @NonNull EkoEditText confirmPasswordEditText, @NonNull EkoEditText currentPassword,
      @NonNull LinearLayout currentPasswordRoot, @NonNull CLMLabel descriptionNewPassword,
      @NonNull CLMLabel descriptionOldPassword, @NonNull EkoEditText passwordEkoEditText,
      @NonNull EkoListView passwordPolicyList) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.currentPassword = currentPassword;
    this.currentPasswordRoot = currentPasswordRoot;
    this.descriptionNewPassword = descriptionNewPassword;
    this.descriptionOldPassword = descriptionOldPassword;
    this.passwordEkoEditText = passwordEkoEditText;
    this.passwordPolicyList = passwordPolicyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_password_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordEkoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, starting with confirmPasswordEditText, so a missing
      // confirmation field is reported before any other missing child.
      id = R.id.confirmPasswordEditText;
      EkoEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      // For example, if currentPassword and passwordPolicyList are both absent, the break occurs
      // here and the message names currentPassword.
      id = R.id.currentPassword;
      EkoEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.currentPasswordRoot;
      LinearLayout currentPasswordRoot = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordRoot == null) {
        break missingId;
      }

      id = R.id.descriptionNewPassword;
      CLMLabel descriptionNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNewPassword == null) {
        break missingId;
      }

      id = R.id.descriptionOldPassword;
      CLMLabel descriptionOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (descriptionOldPassword == null) {
        break missingId;
      }

      id = R.id.passwordEkoEditText;
      EkoEditText passwordEkoEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEkoEditText == null) {
        break missingId;
      }

      // Last check; passing it means every reference given to the constructor is non-null.
      id = R.id.passwordPolicyList;
      EkoListView passwordPolicyList = ViewBindings.findChildViewById(rootView, id);
      if (passwordPolicyList == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ViewPasswordEkoBinding((LinearLayout) rootView, confirmPasswordEditText,
          currentPassword, currentPasswordRoot, descriptionNewPassword, descriptionOldPassword,
          passwordEkoEditText, passwordPolicyList);
    }
    // id holds the child whose lookup broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

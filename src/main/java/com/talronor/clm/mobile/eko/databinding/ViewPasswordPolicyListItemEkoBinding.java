/*
 * Binds the password-policy list item layout to typed fields. Its root is a LinearLayout that
 * holds a tintable image and a label. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated root to bind directly. bind resolves each child by id and throws,
 * naming the resource of the first one it cannot find.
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
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ViewPasswordPolicyListItemEkoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CLMTintableImageView passwordPolicyImage;

  @NonNull
  public final CLMLabel passwordPolicyText;

  private ViewPasswordPolicyListItemEkoBinding(@NonNull LinearLayout rootView,
      @NonNull CLMTintableImageView passwordPolicyImage, @NonNull CLMLabel passwordPolicyText) {
    this.rootView = rootView;
    this.passwordPolicyImage = passwordPolicyImage;
    this.passwordPolicyText = passwordPolicyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordPolicyListItemEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordPolicyListItemEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the layout's own root; the parent
    // only supplies layout params, and attaching happens separately below. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_password_policy_list_item_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordPolicyListItemEkoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.passwordPolicyImage;
      CLMTintableImageView passwordPolicyImage = ViewBindings.findChildViewById(rootView, id);
      if (passwordPolicyImage == null) {
        break missingId;
      }

      id = R.id.passwordPolicyText;
      CLMLabel passwordPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (passwordPolicyText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the root passed to bind to be a
      // LinearLayout, or it throws ClassCastException.
      return new ViewPasswordPolicyListItemEkoBinding((LinearLayout) rootView, passwordPolicyImage,
          passwordPolicyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

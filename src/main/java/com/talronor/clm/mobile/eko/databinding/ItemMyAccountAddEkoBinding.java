/*
 * Wraps the item_my_account_add_eko layout, whose ConstraintLayout root holds one title label, and
 * exposes that label as a typed field. The inflate overloads inflate the layout and call bind,
 * which finds the title, casts the root and builds the instance, or throws naming the title id
 * when it is absent.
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

public final class ItemMyAccountAddEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel itemMyAccountAddTitle;

  private ItemMyAccountAddEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel itemMyAccountAddTitle) {
    this.rootView = rootView;
    this.itemMyAccountAddTitle = itemMyAccountAddTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountAddEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAccountAddEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, not the parent; addView then
    // attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_account_add_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountAddEkoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The title is the only required child, so it is the only id a failed bind can ever report.
      id = R.id.itemMyAccountAddTitle;
      CLMLabel itemMyAccountAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAccountAddTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the bound view's root is some
      // other type.
      return new ItemMyAccountAddEkoBinding((ConstraintLayout) rootView, itemMyAccountAddTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

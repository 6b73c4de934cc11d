/*
 * Binds the view_my_account_eko layout. The code inflates the layout or accepts an existing root,
 * finds the list and title children by id, and wraps them with the ConstraintLayout root in an
 * immutable holder. Both inflate overloads end in bind, which either returns an instance with
 * every field set or throws, so callers never receive a partly filled binding.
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
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ViewMyAccountEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EkoListView itemMyAccountList;

  @NonNull
  public final CLMLabel itemMyAccountTitle;

  /**
   * Private, so every instance comes from bind, after each child has been found and checked to be
   * non-null.
   */
  private ViewMyAccountEkoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EkoListView itemMyAccountList, @NonNull CLMLabel itemMyAccountTitle) {
    this.rootView = rootView;
    this.itemMyAccountList = itemMyAccountList;
    this.itemMyAccountTitle = itemMyAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyAccountEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyAccountEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root with the parent's
    // layout params without adding it. The add happens below, and only when asked. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_my_account_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyAccountEkoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      id = R.id.itemMyAccountList;
      EkoListView itemMyAccountList = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAccountList == null) {
        break missingId;
      }

      id = R.id.itemMyAccountTitle;
      CLMLabel itemMyAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAccountTitle == null) {
        break missingId;
      }

      return new ViewMyAccountEkoBinding((ConstraintLayout) rootView, itemMyAccountList,
          itemMyAccountTitle);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the my-account layout, a ConstraintLayout root holding an EkoListView and a CLMLabel, into
 * one object with direct references to both. Either inflate overload builds
 * R.layout.view_my_account_srb and calls bind. bind looks up the list first, then the title, and
 * throws a NullPointerException naming the first missing id instead of returning a partial
 * binding.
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
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ViewMyAccountSrbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EkoListView itemMyAccountList;

  @NonNull
  public final CLMLabel itemMyAccountTitle;

  private ViewMyAccountSrbBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewMyAccountSrbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView after inflating. The parent is still passed to inflate so the root gets layout
   * params from it.
   */
  @NonNull
  public static ViewMyAccountSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_my_account_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyAccountSrbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new ViewMyAccountSrbBinding((ConstraintLayout) rootView, itemMyAccountList,
          itemMyAccountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

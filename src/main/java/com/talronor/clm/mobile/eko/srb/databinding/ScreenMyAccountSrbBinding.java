/*
 * Binds the screen_my_account_srb layout to an EkoSrbMyAccountScreen root with two required
 * children, a list and a toolbar. Both inflate methods end in bind, which finds each child by ID
 * and either builds the binding or throws with the missing view's resource name.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobile.eko.srb.member.EkoSrbMyAccountScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;

public final class ScreenMyAccountSrbBinding implements ViewBinding {
  @NonNull
  private final EkoSrbMyAccountScreen rootView;

  @NonNull
  public final EkoListView myAccountList;

  @NonNull
  public final EkoToolbar toolbar;

  private ScreenMyAccountSrbBinding(@NonNull EkoSrbMyAccountScreen rootView,
      @NonNull EkoListView myAccountList, @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.myAccountList = myAccountList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoSrbMyAccountScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMyAccountSrbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyAccountSrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off during inflation. When attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_my_account_srb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMyAccountSrbBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      // The list is checked before the toolbar, so if both are missing the list's ID is the one
      // reported.
      id = R.id.myAccountList;
      EkoListView myAccountList = ViewBindings.findChildViewById(rootView, id);
      if (myAccountList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a missing child is reported before a
      // wrong root type could raise a ClassCastException.
      return new ScreenMyAccountSrbBinding((EkoSrbMyAccountScreen) rootView, myAccountList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the My account screen layout, whose root is the custom EkoMyAccountScreen, and exposes its
 * list and toolbar as typed fields. Only the three-argument inflate is offered, and it ends in
 * bind. bind looks up the list first and then the toolbar, and creates the instance only when both
 * exist.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.member.presentation.myaccount.EkoMyAccountScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;

/** The views of screen_my_account_eko: My account: the toolbar (the member's name) and the list of sections. */
public final class ScreenMyAccountEkoBinding implements ViewBinding {
  /**
   * Typed as the screen class, so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final EkoMyAccountScreen rootView;

  @NonNull
  public final EkoListView myAccountList;

  @NonNull
  public final EkoToolbar toolbar;

  /**
   * Called only from bind, after both child views have been found.
   */
  private ScreenMyAccountEkoBinding(@NonNull EkoMyAccountScreen rootView, @NonNull EkoListView myAccountList, @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.myAccountList = myAccountList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoMyAccountScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMyAccountEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflated screen the return value. parent still shapes its layout params, and
    // addView attaches it only on request.
    View root = inflater.inflate(R.layout.screen_my_account_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMyAccountEkoBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up before the toolbar. If neither exists, the break at the first check
    // reports myAccountList.
    missingId: {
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
      // The layout's root must be an EkoMyAccountScreen, or this cast throws ClassCastException.
      return new ScreenMyAccountEkoBinding((EkoMyAccountScreen) rootView, myAccountList, toolbar);
    }
    // id still holds the last value assigned, which is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

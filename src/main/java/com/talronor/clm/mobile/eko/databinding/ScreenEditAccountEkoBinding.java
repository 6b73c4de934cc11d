/*
 * Binds the screen_edit_account_eko layout, whose root is an EkoEditCustomerScreen, to typed
 * fields for its content layout, description label and toolbar. bind looks up the three children
 * by id in that order and throws on the first one it cannot find. The root is stored twice, once
 * privately for getRoot and once in the public editCustomerScreen field, so both refer to the same
 * view object.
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
import com.talronor.clm.mobile.eko.member.presentation.edit.EkoEditCustomerScreen;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class ScreenEditAccountEkoBinding implements ViewBinding {
  @NonNull
  private final EkoEditCustomerScreen rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CLMLabel description;

  /**
   * Same object as rootView; bind makes no lookup for it, so it can never be the view named in the
   * missing-view error.
   */
  @NonNull
  public final EkoEditCustomerScreen editCustomerScreen;

  @NonNull
  public final EkoToolbar toolbar;

  private ScreenEditAccountEkoBinding(@NonNull EkoEditCustomerScreen rootView,
      @NonNull LinearLayout contentLayout, @NonNull CLMLabel description,
      @NonNull EkoEditCustomerScreen editCustomerScreen, @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.description = description;
    this.editCustomerScreen = editCustomerScreen;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoEditCustomerScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEditAccountEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so adding it to a hierarchy is the
    // caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenEditAccountEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so bind always receives the inflated root;
    // with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.screen_edit_account_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenEditAccountEkoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookup order sets which id is reported: a layout missing both contentLayout and toolbar
      // reports contentLayout, since the first break skips the rest.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      CLMLabel description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both casts act on the same rootView, so a root of another type throws ClassCastException
      // here only after all three lookups have succeeded.
      return new ScreenEditAccountEkoBinding((EkoEditCustomerScreen) rootView, contentLayout,
          description, (EkoEditCustomerScreen) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

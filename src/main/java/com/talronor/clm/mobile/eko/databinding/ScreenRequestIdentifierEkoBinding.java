/*
 * Gives typed access to the request-identifier layout, whose root must be the
 * EkoRequestIdentifierScreen, and its two required children: the identifierNo edit text and the
 * toolbar. The inflate overloads load the layout and forward its root to bind. bind checks both
 * IDs in order and throws, naming the first one that is absent.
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
import com.talronor.clm.mobile.eko.member.presentation.requestIdentifier.EkoRequestIdentifierScreen;
import com.talronor.clm.mobile.eko.util.component.EkoEditText;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;

public final class ScreenRequestIdentifierEkoBinding implements ViewBinding {
  @NonNull
  private final EkoRequestIdentifierScreen rootView;

  @NonNull
  public final EkoEditText identifierNo;

  @NonNull
  public final EkoToolbar toolbar;

  /**
   * Only bind calls this, after both children have been confirmed present.
   */
  private ScreenRequestIdentifierEkoBinding(@NonNull EkoRequestIdentifierScreen rootView,
      @NonNull EkoEditText identifierNo, @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.identifierNo = identifierNo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoRequestIdentifierScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRequestIdentifierEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRequestIdentifierEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_request_identifier_eko, parent, false);
    // Attaching through addView instead of the inflater keeps root as the layout's own root for
    // bind. A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRequestIdentifierEkoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw below, with id still set to the view that was
    // missing. identifierNo is checked before toolbar, so it is the one reported when both are
    // absent.
    missingId: {
      id = R.id.identifierNo;
      EkoEditText identifierNo = ViewBindings.findChildViewById(rootView, id);
      if (identifierNo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView itself fails with ClassCastException if bind is given a view that is not
      // this screen class.
      return new ScreenRequestIdentifierEkoBinding((EkoRequestIdentifierScreen) rootView,
          identifierNo, toolbar);
    }
    // The numeric ID is converted to its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the preferences screen layout to typed references for its list and toolbar. inflate builds
 * the screen_preferences_eko tree and passes its root to bind. bind looks up preferencesList, then
 * toolbar, and throws a NullPointerException naming the first ID it cannot find; otherwise it
 * builds the binding with the root cast to EkoPreferencesScreen.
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
import com.talronor.clm.mobile.eko.member.presentation.myaccount.preferences.EkoPreferencesScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;

public final class ScreenPreferencesEkoBinding implements ViewBinding {
  @NonNull
  private final EkoPreferencesScreen rootView;

  @NonNull
  public final EkoListView preferencesList;

  @NonNull
  public final EkoToolbar toolbar;

  private ScreenPreferencesEkoBinding(@NonNull EkoPreferencesScreen rootView,
      @NonNull EkoListView preferencesList, @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.preferencesList = preferencesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoPreferencesScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPreferencesEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPreferencesEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root rather than parent, so bind gets that root.
    // Attaching happens afterwards only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_preferences_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPreferencesEkoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID attempted, so after a break the error message names the view that was
    // missing.
    missingId: {
      id = R.id.preferencesList;
      EkoListView preferencesList = ViewBindings.findChildViewById(rootView, id);
      if (preferencesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not an EkoPreferencesScreen fails here with ClassCastException, even though
      // both lookups succeeded.
      return new ScreenPreferencesEkoBinding((EkoPreferencesScreen) rootView, preferencesList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the map layout, whose root is an EkoLocationMapScreen. The layout has no child views
 * referenced, so the binding is only a typed handle on the root that getRoot returns.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.location.EkoLocationMapScreen;

@SuppressWarnings("unused")
public final class ScreenLocationMapEkoBinding implements ViewBinding {
  @NonNull
  private final EkoLocationMapScreen rootView;

  private ScreenLocationMapEkoBinding(@NonNull EkoLocationMapScreen rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EkoLocationMapScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLocationMapEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLocationMapEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_location_map_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLocationMapEkoBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case checked here. A root of another
    // type fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScreenLocationMapEkoBinding((EkoLocationMapScreen) rootView);
  }
}

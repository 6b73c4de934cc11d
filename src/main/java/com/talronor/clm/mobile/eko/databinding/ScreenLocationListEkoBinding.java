/*
 * Binds the location list layout, rooted at an EkoLocationListScreen, to its two children: a
 * filter-and-search component and a list view. inflate builds the tree and may attach it to a
 * parent, then bind looks up both children. If either is absent, bind throws a
 * NullPointerException naming the missing id, and the root must be the list screen type for the
 * cast to succeed.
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
import com.talronor.clm.mobile.eko.location.EkoLocationListScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobileapp.core.util.components.CLMFilterSearchView;

@SuppressWarnings("unused")
public final class ScreenLocationListEkoBinding implements ViewBinding {
  @NonNull
  private final EkoLocationListScreen rootView;

  @NonNull
  public final CLMFilterSearchView filterSearchComponent;

  @NonNull
  public final EkoListView list;

  private ScreenLocationListEkoBinding(@NonNull EkoLocationListScreen rootView,
      @NonNull CLMFilterSearchView filterSearchComponent, @NonNull EkoListView list) {
    this.rootView = rootView;
    this.filterSearchComponent = filterSearchComponent;
    this.list = list;
  }

  @Override
  @NonNull
  public EkoLocationListScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLocationListEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLocationListEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below so that root stays the
    // inflated layout.
    View root = inflater.inflate(R.layout.screen_location_list_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLocationListEkoBinding bind(@NonNull View rootView) {
    int id;
    // The filter component is looked up first, so when both children are missing the message names
    // filterSearchComponent.
    missingId: {
      id = R.id.filterSearchComponent;
      CLMFilterSearchView filterSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchComponent == null) {
        break missingId;
      }

      id = R.id.list;
      EkoListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not an EkoLocationListScreen.
      return new ScreenLocationListEkoBinding((EkoLocationListScreen) rootView,
          filterSearchComponent, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

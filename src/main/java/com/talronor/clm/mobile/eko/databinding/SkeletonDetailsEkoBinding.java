/*
 * Wraps the skeleton_details_eko layout, which exposes no child views, only its LinearLayout root.
 * The three-argument inflate builds the tree and passes it to bind.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talronor.clm.mobile.eko.R;

/**
 * Binds skeleton_details_eko: the grey blocks a details screen shows while its data loads.
 */
public final class SkeletonDetailsEkoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root is the only state, because the layout has no child views for this class to hold.
   */
  private SkeletonDetailsEkoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonDetailsEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the returned view is the skeleton root. It is attached to parent only when
    // requested.
    View root = inflater.inflate(R.layout.skeleton_details_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonDetailsEkoBinding bind(@NonNull View rootView) {
    // No lookups are made, so no missing-view exception can occur here. The only check is this
    // cast, which throws ClassCastException for a root that is not a LinearLayout.
    return new SkeletonDetailsEkoBinding((LinearLayout) rootView);
  }
}

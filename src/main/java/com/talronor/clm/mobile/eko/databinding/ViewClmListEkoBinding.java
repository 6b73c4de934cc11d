/*
 * Binds the seven views of view_clm_list_eko: a content RecyclerView, a second RecyclerView used
 * as a skeleton list, a ShimmerFrameLayout, and an empty-state LinearLayout with an image and two
 * labels. inflate requires a parent, inflates the layout into it and then binds that same parent;
 * this class creates no separate root view. bind checks each id in turn and throws on the first
 * one that is missing.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * The layout's views are merged into the EkoListView itself, so the binding's root is the parent
 * given to inflate or bind.
 */
public final class ViewClmListEkoBinding implements ViewBinding {
  /**
   * Typed as plain View because bind keeps whatever view it is given, without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout clmListEmptyStateView;

  @NonNull
  public final RecyclerView clmListRecyclerView;

  @NonNull
  public final RecyclerView clmListRecyclerViewSkeleton;

  @NonNull
  public final CLMLabel clmListViewEmptyStateDescription;

  @NonNull
  public final CLMTintableImageView clmListViewEmptyStateImage;

  @NonNull
  public final CLMLabel clmListViewEmptyStateLabel;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ViewClmListEkoBinding(@NonNull View rootView, @NonNull LinearLayout clmListEmptyStateView,
      @NonNull RecyclerView clmListRecyclerView, @NonNull RecyclerView clmListRecyclerViewSkeleton,
      @NonNull CLMLabel clmListViewEmptyStateDescription,
      @NonNull CLMTintableImageView clmListViewEmptyStateImage,
      @NonNull CLMLabel clmListViewEmptyStateLabel, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.clmListEmptyStateView = clmListEmptyStateView;
    this.clmListRecyclerView = clmListRecyclerView;
    this.clmListRecyclerViewSkeleton = clmListRecyclerViewSkeleton;
    this.clmListViewEmptyStateDescription = clmListViewEmptyStateDescription;
    this.clmListViewEmptyStateImage = clmListViewEmptyStateImage;
    this.clmListViewEmptyStateLabel = clmListViewEmptyStateLabel;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClmListEkoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop Java callers from passing null, so this check fails early with
    // the parameter name instead of failing inside LayoutInflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. Its return value is ignored because
    // bind works on parent directly.
    inflater.inflate(R.layout.view_clm_list_eko, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewClmListEkoBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order and id holds the one being looked up, so the exception names
    // the first missing view.
    missingId: {
      id = R.id.clmListEmptyStateView;
      LinearLayout clmListEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (clmListEmptyStateView == null) {
        break missingId;
      }

      id = R.id.clmListRecyclerView;
      RecyclerView clmListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clmListRecyclerView == null) {
        break missingId;
      }

      id = R.id.clmListRecyclerViewSkeleton;
      RecyclerView clmListRecyclerViewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (clmListRecyclerViewSkeleton == null) {
        break missingId;
      }

      id = R.id.clmListViewEmptyStateDescription;
      CLMLabel clmListViewEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (clmListViewEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.clmListViewEmptyStateImage;
      CLMTintableImageView clmListViewEmptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (clmListViewEmptyStateImage == null) {
        break missingId;
      }

      id = R.id.clmListViewEmptyStateLabel;
      CLMLabel clmListViewEmptyStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (clmListViewEmptyStateLabel == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // rootView is stored as given, so bind can also be called on its own for a parent that
      // already holds the layout's views.
      return new ViewClmListEkoBinding(rootView, clmListEmptyStateView, clmListRecyclerView,
          clmListRecyclerViewSkeleton, clmListViewEmptyStateDescription, clmListViewEmptyStateImage,
          clmListViewEmptyStateLabel, shimmerLayout);
    }
    // Converts the failed id to its resource name; if the skeleton list is missing, for example,
    // the message names clmListRecyclerViewSkeleton rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

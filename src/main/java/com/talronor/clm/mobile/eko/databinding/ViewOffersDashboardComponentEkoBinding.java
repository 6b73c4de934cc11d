/*
 * Binds view_offers_dashboard_component_eko, whose root is a LinearLayout holding eight id-bound
 * children. These are a list, a nested LinearLayout, a button, a title label and its
 * ConstraintLayout container, two plain View children, and a ShimmerFrameLayout from the Facebook
 * shimmer library. inflate creates the tree and hands it to bind. bind resolves the children in a
 * fixed order and stops at the first absent id with a NullPointerException. Only when all eight
 * are found does it return a holder whose fields are all non-null.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ViewOffersDashboardComponentEkoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EkoListView offersDashboardComponentList;

  @NonNull
  public final LinearLayout offersDashboardComponentMainLayout;

  @NonNull
  public final CLMButton offersDashboardComponentSeeMore;

  /**
   * Typed as plain View, so callers get only View methods, such as visibility, without casting.
   */
  @NonNull
  public final View offersDashboardComponentSeeMoreViewSkeleton;

  @NonNull
  public final CLMLabel offersDashboardComponentTitle;

  @NonNull
  public final ConstraintLayout offersDashboardComponentTitleRoot;

  /**
   * Also a plain View; its concrete class in the layout can change without breaking this field's
   * type.
   */
  @NonNull
  public final View offersDashboardComponentTitleViewSkeleton;

  /**
   * Bound from the resource id shimmer_layout; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private, so an instance exists only after bind has checked all eight children.
   */
  private ViewOffersDashboardComponentEkoBinding(@NonNull LinearLayout rootView,
      @NonNull EkoListView offersDashboardComponentList,
      @NonNull LinearLayout offersDashboardComponentMainLayout,
      @NonNull CLMButton offersDashboardComponentSeeMore,
      @NonNull View offersDashboardComponentSeeMoreViewSkeleton,
      @NonNull CLMLabel offersDashboardComponentTitle,
      @NonNull ConstraintLayout offersDashboardComponentTitleRoot,
      @NonNull View offersDashboardComponentTitleViewSkeleton,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.offersDashboardComponentList = offersDashboardComponentList;
    this.offersDashboardComponentMainLayout = offersDashboardComponentMainLayout;
    this.offersDashboardComponentSeeMore = offersDashboardComponentSeeMore;
    this.offersDashboardComponentSeeMoreViewSkeleton = offersDashboardComponentSeeMoreViewSkeleton;
    this.offersDashboardComponentTitle = offersDashboardComponentTitle;
    this.offersDashboardComponentTitleRoot = offersDashboardComponentTitleRoot;
    this.offersDashboardComponentTitleViewSkeleton = offersDashboardComponentTitleViewSkeleton;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOffersDashboardComponentEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOffersDashboardComponentEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent when one is given but is not attached here. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_offers_dashboard_component_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOffersDashboardComponentEkoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Eight lookups follow in field order. The first failure sets which id is reported, even if
      // later children are missing too.
      id = R.id.offersDashboardComponentList;
      EkoListView offersDashboardComponentList = ViewBindings.findChildViewById(rootView, id);
      if (offersDashboardComponentList == null) {
        break missingId;
      }

      // Looked up by id like the others, so the nested layout must keep this id for binding to
      // succeed.
      id = R.id.offersDashboardComponentMainLayout;
      LinearLayout offersDashboardComponentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (offersDashboardComponentMainLayout == null) {
        break missingId;
      }

      id = R.id.offersDashboardComponentSeeMore;
      CLMButton offersDashboardComponentSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (offersDashboardComponentSeeMore == null) {
        break missingId;
      }

      // For example, if both skeleton views are absent, the break happens here with id set to
      // offersDashboardComponentSeeMoreViewSkeleton, and that is the name in the message.
      id = R.id.offersDashboardComponentSeeMoreViewSkeleton;
      View offersDashboardComponentSeeMoreViewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (offersDashboardComponentSeeMoreViewSkeleton == null) {
        break missingId;
      }

      id = R.id.offersDashboardComponentTitle;
      CLMLabel offersDashboardComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (offersDashboardComponentTitle == null) {
        break missingId;
      }

      id = R.id.offersDashboardComponentTitleRoot;
      ConstraintLayout offersDashboardComponentTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (offersDashboardComponentTitleRoot == null) {
        break missingId;
      }

      id = R.id.offersDashboardComponentTitleViewSkeleton;
      View offersDashboardComponentTitleViewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (offersDashboardComponentTitleViewSkeleton == null) {
        break missingId;
      }

      // The only snake-case id in this layout. Renaming it in the layout means changing this
      // reference too, not the field.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, unlike the other bindings here that cast to
      // ConstraintLayout. Changing the layout's root type breaks this line.
      return new ViewOffersDashboardComponentEkoBinding((LinearLayout) rootView,
          offersDashboardComponentList, offersDashboardComponentMainLayout,
          offersDashboardComponentSeeMore, offersDashboardComponentSeeMoreViewSkeleton,
          offersDashboardComponentTitle, offersDashboardComponentTitleRoot,
          offersDashboardComponentTitleViewSkeleton, shimmerLayout);
    }
    // Reached only via a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

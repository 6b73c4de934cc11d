/*
 * Wraps the location-details layout in a typed holder. inflate builds the view tree from
 * R.layout.screen_location_details_eko and may add it to a parent. It then hands the tree to bind,
 * which resolves fifteen child views by id and stores them in final public fields. Two of those
 * children are wrapped in their own binding classes instead of being stored as raw views. Every
 * lookup must succeed: the first absent id stops binding with a NullPointerException naming that
 * id, so a layout edit that drops or renames an id fails here, before any field is used.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.location.details.EkoLocationDetailsScreen;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding reflects the view tree as it stood when bind ran.
 */
@SuppressWarnings("unused")
public final class ScreenLocationDetailsEkoBinding implements ViewBinding {
  /**
   * The inflated root itself, typed as the screen view. The cast in bind requires the layout's top
   * element to be an EkoLocationDetailsScreen.
   */
  @NonNull
  private final EkoLocationDetailsScreen rootView;

  @NonNull
  public final LinearLayout addressContainerSkeleton;

  @NonNull
  public final CLMTintableImageView headerSkeleton;

  @NonNull
  public final CLMTintableImageView locationDetailCancelButton;

  @NonNull
  public final NestedScrollView locationDetailContainer;

  /**
   * Typed as a nested binding that bind builds from the view with id locationDetailsButtons, not
   * as that view itself.
   */
  @NonNull
  public final BottomSheetLocationButtonsEkoBinding locationDetailsButtons;

  /**
   * Like locationDetailsButtons, this is a nested binding that bind builds around the found view
   * with id locationDetailsContent.
   */
  @NonNull
  public final ViewStationContentBinding locationDetailsContent;

  /**
   * Typed as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View locationDetailsImgPartnerLogoSkeleton;

  @NonNull
  public final CLMLabel locationDetailsTextDescriptionSkeleton;

  @NonNull
  public final CLMLabel locationDetailsTextNameSkeleton;

  @NonNull
  public final CLMLabel locationDetailsTextReadMoreSkeleton;

  @NonNull
  public final CLMLabel locationDetailsTitle;

  @NonNull
  public final CLMLabel locationDetailsTxtAddressSkeleton;

  @NonNull
  public final CLMLabel locationDetailsTxtDistanceSkeleton;

  @NonNull
  public final CLMTintableImageView rightActionImageSkeleton;

  @NonNull
  public final ShimmerFrameLayout skeletonLayout;

  private ScreenLocationDetailsEkoBinding(@NonNull EkoLocationDetailsScreen rootView,
      @NonNull LinearLayout addressContainerSkeleton, @NonNull CLMTintableImageView headerSkeleton,
      @NonNull CLMTintableImageView locationDetailCancelButton,
      @NonNull NestedScrollView locationDetailContainer,
      @NonNull BottomSheetLocationButtonsEkoBinding locationDetailsButtons,
      @NonNull ViewStationContentBinding locationDetailsContent,
      @NonNull View locationDetailsImgPartnerLogoSkeleton,
      @NonNull CLMLabel locationDetailsTextDescriptionSkeleton,
      @NonNull CLMLabel locationDetailsTextNameSkeleton,
      @NonNull CLMLabel locationDetailsTextReadMoreSkeleton, @NonNull CLMLabel locationDetailsTitle,
      @NonNull CLMLabel locationDetailsTxtAddressSkeleton,
      @NonNull CLMLabel locationDetailsTxtDistanceSkeleton,
      @NonNull CLMTintableImageView rightActionImageSkeleton,
      @NonNull ShimmerFrameLayout skeletonLayout) {
    this.rootView = rootView;
    this.addressContainerSkeleton = addressContainerSkeleton;
    this.headerSkeleton = headerSkeleton;
    this.locationDetailCancelButton = locationDetailCancelButton;
    this.locationDetailContainer = locationDetailContainer;
    this.locationDetailsButtons = locationDetailsButtons;
    this.locationDetailsContent = locationDetailsContent;
    this.locationDetailsImgPartnerLogoSkeleton = locationDetailsImgPartnerLogoSkeleton;
    this.locationDetailsTextDescriptionSkeleton = locationDetailsTextDescriptionSkeleton;
    this.locationDetailsTextNameSkeleton = locationDetailsTextNameSkeleton;
    this.locationDetailsTextReadMoreSkeleton = locationDetailsTextReadMoreSkeleton;
    this.locationDetailsTitle = locationDetailsTitle;
    this.locationDetailsTxtAddressSkeleton = locationDetailsTxtAddressSkeleton;
    this.locationDetailsTxtDistanceSkeleton = locationDetailsTxtDistanceSkeleton;
    this.rightActionImageSkeleton = rightActionImageSkeleton;
    this.skeletonLayout = skeletonLayout;
  }

  @Override
  @NonNull
  public EkoLocationDetailsScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLocationDetailsEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLocationDetailsEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params for the root, but attach is
    // always false. Attaching is done by hand below because inflating with attach true would
    // return the parent rather than the inflated root.
    View root = inflater.inflate(R.layout.screen_location_details_eko, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLocationDetailsEkoBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only a run in which
    // every lookup succeeds reaches the return.
    missingId: {
      id = R.id.addressContainerSkeleton;
      LinearLayout addressContainerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (addressContainerSkeleton == null) {
        break missingId;
      }

      id = R.id.headerSkeleton;
      CLMTintableImageView headerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (headerSkeleton == null) {
        break missingId;
      }

      id = R.id.locationDetailCancelButton;
      CLMTintableImageView locationDetailCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailCancelButton == null) {
        break missingId;
      }

      id = R.id.locationDetailContainer;
      NestedScrollView locationDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailContainer == null) {
        break missingId;
      }

      id = R.id.locationDetailsButtons;
      View locationDetailsButtons = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsButtons == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found. If its lookup fails, no nested
      // binding is built and the ids after it are never looked up.
      BottomSheetLocationButtonsEkoBinding binding_locationDetailsButtons = BottomSheetLocationButtonsEkoBinding.bind(locationDetailsButtons);

      id = R.id.locationDetailsContent;
      View locationDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsContent == null) {
        break missingId;
      }
      ViewStationContentBinding binding_locationDetailsContent = ViewStationContentBinding.bind(locationDetailsContent);

      // This id and two later ones use underscores, unlike the camel-case fields they fill, so
      // search the layout by the R.id name, not by the field name.
      id = R.id.location_details_img_partner_logo_skeleton;
      View locationDetailsImgPartnerLogoSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsImgPartnerLogoSkeleton == null) {
        break missingId;
      }

      id = R.id.locationDetailsTextDescriptionSkeleton;
      CLMLabel locationDetailsTextDescriptionSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsTextDescriptionSkeleton == null) {
        break missingId;
      }

      id = R.id.locationDetailsTextNameSkeleton;
      CLMLabel locationDetailsTextNameSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsTextNameSkeleton == null) {
        break missingId;
      }

      id = R.id.locationDetailsTextReadMoreSkeleton;
      CLMLabel locationDetailsTextReadMoreSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsTextReadMoreSkeleton == null) {
        break missingId;
      }

      id = R.id.locationDetailsTitle;
      CLMLabel locationDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsTitle == null) {
        break missingId;
      }

      id = R.id.location_details_txt_addressSkeleton;
      CLMLabel locationDetailsTxtAddressSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsTxtAddressSkeleton == null) {
        break missingId;
      }

      id = R.id.location_details_txt_distanceSkeleton;
      CLMLabel locationDetailsTxtDistanceSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsTxtDistanceSkeleton == null) {
        break missingId;
      }

      id = R.id.rightActionImageSkeleton;
      CLMTintableImageView rightActionImageSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rightActionImageSkeleton == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      ShimmerFrameLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root element is not an
      // EkoLocationDetailsScreen, even when every child was found.
      return new ScreenLocationDetailsEkoBinding((EkoLocationDetailsScreen) rootView,
          addressContainerSkeleton, headerSkeleton, locationDetailCancelButton,
          locationDetailContainer, binding_locationDetailsButtons, binding_locationDetailsContent,
          locationDetailsImgPartnerLogoSkeleton, locationDetailsTextDescriptionSkeleton,
          locationDetailsTextNameSkeleton, locationDetailsTextReadMoreSkeleton,
          locationDetailsTitle, locationDetailsTxtAddressSkeleton,
          locationDetailsTxtDistanceSkeleton, rightActionImageSkeleton, skeletonLayout);
    }
    // getResourceName gives the full package:type/entry form. For example, if only the title is
    // absent, lookups stop there and the message ends with id/locationDetailsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

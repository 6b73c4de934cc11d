/*
 * Binds the children of the station-content layout into typed final fields, so callers reach each
 * view directly instead of looking it up each time. inflate builds the tree from
 * R.layout.view_station_content and hands its root to bind. bind looks up every required child by
 * ID in a fixed order and either builds the binding from all of them or throws, naming the first
 * ID it could not find. The root must be a ConstraintLayout because bind casts it to that type.
 * After construction the instance only holds references and never searches the tree again.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * One reference per required child plus the root; every field is final and set once by the private
 * constructor, so an instance can only come from bind after all lookups have succeeded.
 */
public final class ViewStationContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the view it was given to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through R.id.imegesBarrier, so the field and the layout ID are tied together:
   * renaming the ID in the layout also changes the constant that bind reads.
   */
  @NonNull
  public final Barrier imegesBarrier;

  @NonNull
  public final ConstraintLayout viewStationContentFuelTypes;

  @NonNull
  public final EkoListView viewStationContentFuelTypesList;

  @NonNull
  public final CLMLabel viewStationContentFuelTypesTitle;

  @NonNull
  public final CLMTintableImageView viewStationContentImage1;

  @NonNull
  public final CardView viewStationContentImage1Card;

  @NonNull
  public final CLMTintableImageView viewStationContentImage2;

  @NonNull
  public final CardView viewStationContentImage2Card;

  @NonNull
  public final ConstraintLayout viewStationContentImages;

  @NonNull
  public final CLMLabel viewStationContentLocationAddress;

  @NonNull
  public final CLMLabel viewStationContentLocationDistance;

  @NonNull
  public final CLMLabel viewStationContentLocationName;

  @NonNull
  public final EkoListView viewStationContentLocationOpeningHoursList;

  @NonNull
  public final CLMLabel viewStationContentLocationOpeningHoursTitle;

  @NonNull
  public final ConstraintLayout viewStationContentMain;

  @NonNull
  public final ConstraintLayout viewStationContentOffers;

  @NonNull
  public final EkoListView viewStationContentOffersList;

  @NonNull
  public final CLMButton viewStationContentOffersSeeMore;

  @NonNull
  public final CLMLabel viewStationContentOffersTitle;

  @NonNull
  public final ConstraintLayout viewStationContentOffersTitleRoot;

  @NonNull
  public final ConstraintLayout viewStationContentOpeningHours;

  @NonNull
  public final CLMTintableImageView viewStationContentPartnerLogo;

  @NonNull
  public final CardView viewStationContentPartnerLogoCard;

  @NonNull
  public final ConstraintLayout viewStationContentServiceOptions;

  @NonNull
  public final EkoListView viewStationContentServiceOptionsList;

  @NonNull
  public final CLMLabel viewStationContentServiceOptionsTitle;

  /**
   * Declared as a plain View, so bind accepts any view class under this ID; every other field's
   * lookup also requires a matching class.
   */
  @NonNull
  public final View viewStationContentSpace;

  private ViewStationContentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier imegesBarrier,
      @NonNull ConstraintLayout viewStationContentFuelTypes,
      @NonNull EkoListView viewStationContentFuelTypesList,
      @NonNull CLMLabel viewStationContentFuelTypesTitle,
      @NonNull CLMTintableImageView viewStationContentImage1,
      @NonNull CardView viewStationContentImage1Card,
      @NonNull CLMTintableImageView viewStationContentImage2,
      @NonNull CardView viewStationContentImage2Card,
      @NonNull ConstraintLayout viewStationContentImages,
      @NonNull CLMLabel viewStationContentLocationAddress,
      @NonNull CLMLabel viewStationContentLocationDistance,
      @NonNull CLMLabel viewStationContentLocationName,
      @NonNull EkoListView viewStationContentLocationOpeningHoursList,
      @NonNull CLMLabel viewStationContentLocationOpeningHoursTitle,
      @NonNull ConstraintLayout viewStationContentMain,
      @NonNull ConstraintLayout viewStationContentOffers,
      @NonNull EkoListView viewStationContentOffersList, @NonNull CLMButton viewStationContentOffersSeeMore,
      @NonNull CLMLabel viewStationContentOffersTitle,
      @NonNull ConstraintLayout viewStationContentOffersTitleRoot,
      @NonNull ConstraintLayout viewStationContentOpeningHours,
      @NonNull CLMTintableImageView viewStationContentPartnerLogo,
      @NonNull CardView viewStationContentPartnerLogoCard,
      @NonNull ConstraintLayout viewStationContentServiceOptions,
      @NonNull EkoListView viewStationContentServiceOptionsList,
      @NonNull CLMLabel viewStationContentServiceOptionsTitle, @NonNull View viewStationContentSpace) {
    this.rootView = rootView;
    this.imegesBarrier = imegesBarrier;
    this.viewStationContentFuelTypes = viewStationContentFuelTypes;
    this.viewStationContentFuelTypesList = viewStationContentFuelTypesList;
    this.viewStationContentFuelTypesTitle = viewStationContentFuelTypesTitle;
    this.viewStationContentImage1 = viewStationContentImage1;
    this.viewStationContentImage1Card = viewStationContentImage1Card;
    this.viewStationContentImage2 = viewStationContentImage2;
    this.viewStationContentImage2Card = viewStationContentImage2Card;
    this.viewStationContentImages = viewStationContentImages;
    this.viewStationContentLocationAddress = viewStationContentLocationAddress;
    this.viewStationContentLocationDistance = viewStationContentLocationDistance;
    this.viewStationContentLocationName = viewStationContentLocationName;
    this.viewStationContentLocationOpeningHoursList = viewStationContentLocationOpeningHoursList;
    this.viewStationContentLocationOpeningHoursTitle = viewStationContentLocationOpeningHoursTitle;
    this.viewStationContentMain = viewStationContentMain;
    this.viewStationContentOffers = viewStationContentOffers;
    this.viewStationContentOffersList = viewStationContentOffersList;
    this.viewStationContentOffersSeeMore = viewStationContentOffersSeeMore;
    this.viewStationContentOffersTitle = viewStationContentOffersTitle;
    this.viewStationContentOffersTitleRoot = viewStationContentOffersTitleRoot;
    this.viewStationContentOpeningHours = viewStationContentOpeningHours;
    this.viewStationContentPartnerLogo = viewStationContentPartnerLogo;
    this.viewStationContentPartnerLogoCard = viewStationContentPartnerLogoCard;
    this.viewStationContentServiceOptions = viewStationContentServiceOptions;
    this.viewStationContentServiceOptionsList = viewStationContentServiceOptionsList;
    this.viewStationContentServiceOptionsTitle = viewStationContentServiceOptionsTitle;
    this.viewStationContentSpace = viewStationContentSpace;
  }

  /**
   * Returns the view given to bind, which is the new layout root when the binding came from
   * inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ViewStationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the manual addView below
   * dereferences it.
   */
  @NonNull
  public static ViewStationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than the parent;
    // bind needs that root both for the lookups and for the ConstraintLayout cast. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_station_content, parent, false);
    // Attaching by hand, after the root has been created, keeps root pointing at the new layout
    // root whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, so rootView's own ID
   * never matches a lookup. Each result is cast to its declared type when assigned, so a view with
   * the right ID but the wrong class throws ClassCastException instead of being reported as
   * missing. For example, if viewStationContentMain is absent, the fourteen lookups before it
   * succeed, id then holds R.id.viewStationContentMain, the later IDs are never checked, and the
   * exception names that resource.
   */
  @NonNull
  public static ViewStationContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    // A break from inside this labeled block skips the return and falls through to the error code
    // below, with id still holding the ID that failed.
    missingId: {
      // id is assigned before each lookup, so when the break happens it always names the view that
      // was being searched for.
      id = R.id.imegesBarrier;
      Barrier imegesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imegesBarrier == null) {
        break missingId;
      }

      id = R.id.viewStationContentFuelTypes;
      ConstraintLayout viewStationContentFuelTypes = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentFuelTypes == null) {
        break missingId;
      }

      id = R.id.viewStationContentFuelTypesList;
      EkoListView viewStationContentFuelTypesList = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentFuelTypesList == null) {
        break missingId;
      }

      id = R.id.viewStationContentFuelTypesTitle;
      CLMLabel viewStationContentFuelTypesTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentFuelTypesTitle == null) {
        break missingId;
      }

      id = R.id.viewStationContentImage1;
      CLMTintableImageView viewStationContentImage1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentImage1 == null) {
        break missingId;
      }

      id = R.id.viewStationContentImage1Card;
      CardView viewStationContentImage1Card = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentImage1Card == null) {
        break missingId;
      }

      id = R.id.viewStationContentImage2;
      CLMTintableImageView viewStationContentImage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentImage2 == null) {
        break missingId;
      }

      id = R.id.viewStationContentImage2Card;
      CardView viewStationContentImage2Card = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentImage2Card == null) {
        break missingId;
      }

      id = R.id.viewStationContentImages;
      ConstraintLayout viewStationContentImages = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentImages == null) {
        break missingId;
      }

      id = R.id.viewStationContentLocationAddress;
      CLMLabel viewStationContentLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentLocationAddress == null) {
        break missingId;
      }

      id = R.id.viewStationContentLocationDistance;
      CLMLabel viewStationContentLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentLocationDistance == null) {
        break missingId;
      }

      id = R.id.viewStationContentLocationName;
      CLMLabel viewStationContentLocationName = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentLocationName == null) {
        break missingId;
      }

      id = R.id.viewStationContentLocationOpeningHoursList;
      EkoListView viewStationContentLocationOpeningHoursList = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentLocationOpeningHoursList == null) {
        break missingId;
      }

      id = R.id.viewStationContentLocationOpeningHoursTitle;
      CLMLabel viewStationContentLocationOpeningHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentLocationOpeningHoursTitle == null) {
        break missingId;
      }

      id = R.id.viewStationContentMain;
      ConstraintLayout viewStationContentMain = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentMain == null) {
        break missingId;
      }

      id = R.id.viewStationContentOffers;
      ConstraintLayout viewStationContentOffers = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentOffers == null) {
        break missingId;
      }

      id = R.id.viewStationContentOffersList;
      EkoListView viewStationContentOffersList = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentOffersList == null) {
        break missingId;
      }

      id = R.id.viewStationContentOffersSeeMore;
      CLMButton viewStationContentOffersSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentOffersSeeMore == null) {
        break missingId;
      }

      id = R.id.viewStationContentOffersTitle;
      CLMLabel viewStationContentOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentOffersTitle == null) {
        break missingId;
      }

      id = R.id.viewStationContentOffersTitleRoot;
      ConstraintLayout viewStationContentOffersTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentOffersTitleRoot == null) {
        break missingId;
      }

      id = R.id.viewStationContentOpeningHours;
      ConstraintLayout viewStationContentOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentOpeningHours == null) {
        break missingId;
      }

      id = R.id.viewStationContentPartnerLogo;
      CLMTintableImageView viewStationContentPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentPartnerLogo == null) {
        break missingId;
      }

      id = R.id.viewStationContentPartnerLogoCard;
      CardView viewStationContentPartnerLogoCard = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentPartnerLogoCard == null) {
        break missingId;
      }

      id = R.id.viewStationContentServiceOptions;
      ConstraintLayout viewStationContentServiceOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentServiceOptions == null) {
        break missingId;
      }

      id = R.id.viewStationContentServiceOptionsList;
      EkoListView viewStationContentServiceOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentServiceOptionsList == null) {
        break missingId;
      }

      id = R.id.viewStationContentServiceOptionsTitle;
      CLMLabel viewStationContentServiceOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentServiceOptionsTitle == null) {
        break missingId;
      }

      // Last required child; if it is found, all twenty-seven lookups have succeeded.
      id = R.id.viewStationContentSpace;
      View viewStationContentSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewStationContentSpace == null) {
        break missingId;
      }

      // The root cast runs only after every child has been found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, even though every child exists.
      return new ViewStationContentBinding((ConstraintLayout) rootView, imegesBarrier,
          viewStationContentFuelTypes, viewStationContentFuelTypesList,
          viewStationContentFuelTypesTitle, viewStationContentImage1, viewStationContentImage1Card,
          viewStationContentImage2, viewStationContentImage2Card, viewStationContentImages,
          viewStationContentLocationAddress, viewStationContentLocationDistance,
          viewStationContentLocationName, viewStationContentLocationOpeningHoursList,
          viewStationContentLocationOpeningHoursTitle, viewStationContentMain,
          viewStationContentOffers, viewStationContentOffersList, viewStationContentOffersSeeMore,
          viewStationContentOffersTitle, viewStationContentOffersTitleRoot,
          viewStationContentOpeningHours, viewStationContentPartnerLogo,
          viewStationContentPartnerLogoCard, viewStationContentServiceOptions,
          viewStationContentServiceOptionsList, viewStationContentServiceOptionsTitle,
          viewStationContentSpace);
    }
    // Reached only through a break. It turns the integer ID into its full resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding either succeeds as a whole or fails; no partly filled instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the offer details screen: its header, labels, layouts, list, shimmer
 * placeholder, toolbar and main button, plus the activated section as a nested binding. Callers
 * inflate the layout, or pass an existing tree to bind. bind walks the ids in a fixed alphabetical
 * order and stops at the first one it cannot find. It builds the instance only after every lookup
 * succeeds, so no field is null. The root is cast to EkoOfferDetailsScreen.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.databinding.ViewOfferActivatedEkoBinding;
import com.talronor.clm.mobile.eko.offer.presentation.detail.EkoOfferDetailsScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

/**
 * Binds screen_offer_details_eko: the collapsing header with the image, the offer or coupon details, the progress trackers and the main button.
 */
public final class ScreenOfferDetailsEkoBinding implements ViewBinding {
  @NonNull
  private final EkoOfferDetailsScreen rootView;

  @NonNull
  public final CLMButton activateButton;

  /**
   * Unlike the other fields, this holds a nested binding and not a view. Code reaches the
   * activated section's own children through it, not through this class.
   */
  @NonNull
  public final ViewOfferActivatedEkoBinding activatedRoot;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout buttonLayout;

  /**
   * dateLabel and dateTime are separate labels, both found in the same tree under rootView.
   */
  @NonNull
  public final CLMLabel dateLabel;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final CLMLabel dateTime;

  @NonNull
  public final ImageView detailsBackButton;

  @NonNull
  public final ImageView detailsImage;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final CLMLabel offerCategory;

  @NonNull
  public final CLMLabel offerDetails;

  @NonNull
  public final LinearLayout offerDetailsMainLayout;

  @NonNull
  public final CLMLabel offerName;

  @NonNull
  public final EkoListView progressTrackerList;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, stored here like any other child view.
   */
  @NonNull
  public final ShimmerFrameLayout skeletonLayout;

  @NonNull
  public final EkoToolbar toolbar;

  /**
   * The arguments are positional and several share a type: there are five CLMLabel, three
   * LinearLayout and two ImageView parameters. Reordering them compiles but binds the wrong views,
   * so this list must follow the order used in the call in bind.
   */
  private ScreenOfferDetailsEkoBinding(@NonNull EkoOfferDetailsScreen rootView, @NonNull CLMButton activateButton, @NonNull ViewOfferActivatedEkoBinding activatedRoot, @NonNull AppBarLayout appbar, @NonNull FrameLayout buttonLayout, @NonNull CLMLabel dateLabel, @NonNull LinearLayout dateLayout, @NonNull CLMLabel dateTime, @NonNull ImageView detailsBackButton, @NonNull ImageView detailsImage, @NonNull ConstraintLayout header, @NonNull LinearLayout infoLayout, @NonNull CLMLabel offerCategory, @NonNull CLMLabel offerDetails, @NonNull LinearLayout offerDetailsMainLayout, @NonNull CLMLabel offerName, @NonNull EkoListView progressTrackerList, @NonNull ShimmerFrameLayout skeletonLayout, @NonNull EkoToolbar toolbar) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.activatedRoot = activatedRoot;
    this.appbar = appbar;
    this.buttonLayout = buttonLayout;
    this.dateLabel = dateLabel;
    this.dateLayout = dateLayout;
    this.dateTime = dateTime;
    this.detailsBackButton = detailsBackButton;
    this.detailsImage = detailsImage;
    this.header = header;
    this.infoLayout = infoLayout;
    this.offerCategory = offerCategory;
    this.offerDetails = offerDetails;
    this.offerDetailsMainLayout = offerDetailsMainLayout;
    this.offerName = offerName;
    this.progressTrackerList = progressTrackerList;
    this.skeletonLayout = skeletonLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public EkoOfferDetailsScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOfferDetailsEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOfferDetailsEkoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the screen root and not parent.
    // That root is then attached only on request, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_offer_details_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOfferDetailsEkoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first and then breaks on null. A tree missing several views
    // therefore reports only the first missing one in this order, and fixing it may reveal the
    // next.
    missingId: {
      id = R.id.activateButton;
      CLMButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }
      id = R.id.activatedRoot;
      // The activated section is first found as a plain View, so a missing section is reported
      // under its own id, activatedRoot, before any of its children are checked.
      View activatedRootView = ViewBindings.findChildViewById(rootView, id);
      if (activatedRootView == null) {
        break missingId;
      }
      // Hands the found view to the nested binding, whose bind then checks that section's own
      // children.
      ViewOfferActivatedEkoBinding activatedRoot = ViewOfferActivatedEkoBinding.bind(activatedRootView);
      // Lookups resume under rootView. id is reassigned here, so a later break reports appbar or a
      // view after it, never activatedRoot.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.buttonLayout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      id = R.id.dateLabel;
      CLMLabel dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }
      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }
      id = R.id.dateTime;
      CLMLabel dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }
      id = R.id.detailsBackButton;
      ImageView detailsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsBackButton == null) {
        break missingId;
      }
      id = R.id.detailsImage;
      ImageView detailsImage = ViewBindings.findChildViewById(rootView, id);
      if (detailsImage == null) {
        break missingId;
      }
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.offerCategory;
      CLMLabel offerCategory = ViewBindings.findChildViewById(rootView, id);
      if (offerCategory == null) {
        break missingId;
      }
      id = R.id.offerDetails;
      CLMLabel offerDetails = ViewBindings.findChildViewById(rootView, id);
      if (offerDetails == null) {
        break missingId;
      }
      id = R.id.offerDetailsMainLayout;
      LinearLayout offerDetailsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsMainLayout == null) {
        break missingId;
      }
      id = R.id.offerName;
      CLMLabel offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }
      id = R.id.progressTrackerList;
      EkoListView progressTrackerList = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerList == null) {
        break missingId;
      }
      id = R.id.skeletonLayout;
      ShimmerFrameLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when every lookup has found its view. The cast then requires the layout's
      // root to be an EkoOfferDetailsScreen.
      return new ScreenOfferDetailsEkoBinding((EkoOfferDetailsScreen) rootView, activateButton, activatedRoot, appbar, buttonLayout, dateLabel, dateLayout, dateTime, detailsBackButton, detailsImage, header, infoLayout, offerCategory, offerDetails, offerDetailsMainLayout, offerName, progressTrackerList, skeletonLayout, toolbar);
    }
    // For example, when dateTime is absent, id still equals R.id.dateTime, and the message ends
    // with that entry name, as in id/dateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

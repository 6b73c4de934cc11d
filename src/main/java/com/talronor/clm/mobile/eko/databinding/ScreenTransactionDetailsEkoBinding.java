/*
 * Builds a typed holder for the transaction details screen: it inflates the
 * screen_transaction_details_eko layout, then resolves every named child view into a final field
 * so callers reach views without repeated ID lookups. Control runs from either inflate overload
 * into bind, which looks up each required ID in a fixed order under the root view and casts the
 * root to EkoTransactionDetailsScreen. If all lookups succeed, bind passes the views to the
 * private constructor, which stores them unchanged. If any lookup fails, bind throws a
 * NullPointerException naming the first missing ID. A binding is therefore either complete or
 * never created, and it keeps no state beyond these view references.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.transaction.details.EkoTransactionDetailsScreen;
import com.talronor.clm.mobile.eko.util.component.EkoListView;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * Each public field is set once in the constructor and is non-null because bind refuses to build
 * an instance when any lookup returns null; callers can dereference fields without checks as long
 * as they obtained the binding through bind or inflate.
 */
public final class ScreenTransactionDetailsEkoBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; it is the same object as
   * transactionDetailsScreen, because bind passes the cast root view for both constructor
   * arguments.
   */
  @NonNull
  private final EkoTransactionDetailsScreen rootView;

  /**
   * Top-level ConstraintLayout found under the root by R.id.rootLayout; it is looked up first, so
   * a layout lacking it fails before any other view is checked.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Custom EkoToolbar resolved by R.id.toolbar; the binding only stores the reference and does no
   * setup on it.
   */
  @NonNull
  public final EkoToolbar toolbar;

  /**
   * First of five views sharing the transactionDate prefix (value label, Barrier, Guideline,
   * Label, Layout); each is resolved by its own ID, so removing any one of them from the layout
   * makes bind throw, not just the label.
   */
  @NonNull
  public final CLMLabel transactionDate;

  /**
   * ConstraintLayout helper views such as this Barrier and the following Guideline take no
   * content, yet bind still treats them as required like every other field.
   */
  @NonNull
  public final Barrier transactionDateBarrier;

  @NonNull
  public final Guideline transactionDateGuideline;

  @NonNull
  public final CLMLabel transactionDateLabel;

  @NonNull
  public final ConstraintLayout transactionDateLayout;

  /**
   * Same instance as rootView, taken by casting the root directly instead of by an ID lookup, so
   * no missing-ID error can arise for it.
   */
  @NonNull
  public final EkoTransactionDetailsScreen transactionDetailsScreen;

  /**
   * Discount set follows the same five-view pattern as the date set, with its value in
   * transactionDiscount and its parts resolved by matching IDs.
   */
  @NonNull
  public final CLMLabel transactionDiscount;

  @NonNull
  public final Barrier transactionDiscountBarrier;

  @NonNull
  public final Guideline transactionDiscountGuideline;

  @NonNull
  public final CLMLabel transactionDiscountLabel;

  @NonNull
  public final ConstraintLayout transactionDiscountLayout;

  /**
   * Gained-points set: its Barrier is named transactionGainedBarrier without the Points part,
   * while the Guideline, Label, Layout and List use transactionGainedPoints; the lookup uses these
   * exact IDs.
   */
  @NonNull
  public final Barrier transactionGainedBarrier;

  @NonNull
  public final Guideline transactionGainedPointsGuideline;

  @NonNull
  public final CLMLabel transactionGainedPointsLabel;

  @NonNull
  public final ConstraintLayout transactionGainedPointsLayout;

  /**
   * EkoListView for gained points; the binding holds only the view, and filling it with rows is
   * left to other code.
   */
  @NonNull
  public final EkoListView transactionGainedPointsList;

  /**
   * Container and title label for the general information section, resolved by their own IDs like
   * the rest.
   */
  @NonNull
  public final ConstraintLayout transactionGeneralInfoLayout;

  @NonNull
  public final CLMLabel transactionGeneralInfoTitle;

  /**
   * Plain android ImageView, unlike the receipt image, which uses CLMTintableImageView; the field
   * type must match the view class in the layout, or the typed lookup fails with a
   * ClassCastException at runtime.
   */
  @NonNull
  public final ImageView transactionImage;

  /**
   * Incentive set with value label, Barrier, Guideline, Label and Layout, looked up in that
   * alphabetical order in bind.
   */
  @NonNull
  public final CLMLabel transactionIncentive;

  @NonNull
  public final Barrier transactionIncentiveBarrier;

  @NonNull
  public final Guideline transactionIncentiveGuideline;

  @NonNull
  public final CLMLabel transactionIncentiveLabel;

  @NonNull
  public final ConstraintLayout transactionIncentiveLayout;

  /**
   * Location address and name are single labels with no Barrier, Guideline or Layout of their own
   * in this binding.
   */
  @NonNull
  public final CLMLabel transactionLocationAddress;

  @NonNull
  public final CLMLabel transactionLocationName;

  /**
   * Loyalty set: the Barrier is transactionLoyaltyBarrier, while the value, Guideline, Label and
   * Layout use the transactionLoyaltyCard prefix.
   */
  @NonNull
  public final Barrier transactionLoyaltyBarrier;

  @NonNull
  public final CLMLabel transactionLoyaltyCard;

  @NonNull
  public final Guideline transactionLoyaltyCardGuideline;

  @NonNull
  public final CLMLabel transactionLoyaltyCardLabel;

  @NonNull
  public final ConstraintLayout transactionLoyaltyCardLayout;

  /**
   * Price set follows the five-view pattern: value label, Barrier, Guideline, Label and Layout.
   */
  @NonNull
  public final CLMLabel transactionPrice;

  @NonNull
  public final Barrier transactionPriceBarrier;

  @NonNull
  public final Guideline transactionPriceGuideline;

  @NonNull
  public final CLMLabel transactionPriceLabel;

  @NonNull
  public final ConstraintLayout transactionPriceLayout;

  /**
   * Product section is made of a list view, its surrounding layout and a title label, each a
   * required lookup.
   */
  @NonNull
  public final EkoListView transactionProductList;

  @NonNull
  public final ConstraintLayout transactionProductListLayout;

  @NonNull
  public final CLMLabel transactionProductTitle;

  /**
   * Receipt image is a CLMTintableImageView; the bind lookup assigns the found view to this type,
   * so a different class under this ID in the layout would fail with a ClassCastException.
   */
  @NonNull
  public final CLMTintableImageView transactionReceiptImage;

  @NonNull
  public final CLMLabel transactionReceiptLabel;

  @NonNull
  public final ConstraintLayout transactionReceiptLayout;

  /**
   * Received-coupons set has a Barrier, Guideline, Label, Layout and an EkoListView in place of a
   * value label.
   */
  @NonNull
  public final Barrier transactionReceivedCouponsBarrier;

  @NonNull
  public final Guideline transactionReceivedCouponsGuideline;

  @NonNull
  public final CLMLabel transactionReceivedCouponsLabel;

  @NonNull
  public final ConstraintLayout transactionReceivedCouponsLayout;

  @NonNull
  public final EkoListView transactionReceivedCouponsList;

  /**
   * Redeemd set combines a value label (transactionRedeemdPoints) with a Barrier, Guideline,
   * Label, Layout and an EkoListView; the names keep the Redeemd spelling that matches the layout
   * IDs.
   */
  @NonNull
  public final Barrier transactionRedeemdBarrier;

  @NonNull
  public final CLMLabel transactionRedeemdPoints;

  @NonNull
  public final Guideline transactionRedeemdPointsGuideline;

  @NonNull
  public final CLMLabel transactionRedeemdPointsLabel;

  @NonNull
  public final ConstraintLayout transactionRedeemdPointsLayout;

  @NonNull
  public final EkoListView transactionRedeemdPointsList;

  /**
   * Status set: value label, Barrier, Guideline, Label and Layout.
   */
  @NonNull
  public final CLMLabel transactionStatus;

  @NonNull
  public final Barrier transactionStatusBarrier;

  @NonNull
  public final Guideline transactionStatusGuideline;

  @NonNull
  public final CLMLabel transactionStatusLabel;

  @NonNull
  public final ConstraintLayout transactionStatusLayout;

  /**
   * Transferred-from set follows the same five-view pattern as status.
   */
  @NonNull
  public final CLMLabel transactionTransferredFrom;

  @NonNull
  public final Barrier transactionTransferredFromBarrier;

  @NonNull
  public final Guideline transactionTransferredFromGuideline;

  @NonNull
  public final CLMLabel transactionTransferredFromLabel;

  @NonNull
  public final ConstraintLayout transactionTransferredFromLayout;

  /**
   * Transferred-to set, again value label, Barrier, Guideline, Label and Layout.
   */
  @NonNull
  public final CLMLabel transactionTransferredTo;

  @NonNull
  public final Barrier transactionTransferredToBarrier;

  @NonNull
  public final Guideline transactionTransferredToGuideline;

  @NonNull
  public final CLMLabel transactionTransferredToLabel;

  @NonNull
  public final ConstraintLayout transactionTransferredToLayout;

  /**
   * Single label with no accompanying Barrier, Guideline or Layout fields.
   */
  @NonNull
  public final CLMLabel transactionType;

  /**
   * Used-coupons set: Barrier, Guideline, Label, Layout and an EkoListView; it is the last set
   * bind checks.
   */
  @NonNull
  public final Barrier transactionUsedCouponsBarrier;

  @NonNull
  public final Guideline transactionUsedCouponsGuideline;

  @NonNull
  public final CLMLabel transactionUsedCouponsLabel;

  @NonNull
  public final ConstraintLayout transactionUsedCouponsLayout;

  @NonNull
  public final EkoListView transactionUsedCouponsList;

  /**
   * Private so that the only way to get an instance is through bind, which guarantees every
   * argument was found; the parameter order must match the argument order of the call at the end
   * of bind, since many parameters share a type and a swap would still compile.
   */
  private ScreenTransactionDetailsEkoBinding(@NonNull EkoTransactionDetailsScreen rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull EkoToolbar toolbar,
      @NonNull CLMLabel transactionDate, @NonNull Barrier transactionDateBarrier,
      @NonNull Guideline transactionDateGuideline, @NonNull CLMLabel transactionDateLabel,
      @NonNull ConstraintLayout transactionDateLayout,
      @NonNull EkoTransactionDetailsScreen transactionDetailsScreen,
      @NonNull CLMLabel transactionDiscount, @NonNull Barrier transactionDiscountBarrier,
      @NonNull Guideline transactionDiscountGuideline, @NonNull CLMLabel transactionDiscountLabel,
      @NonNull ConstraintLayout transactionDiscountLayout, @NonNull Barrier transactionGainedBarrier,
      @NonNull Guideline transactionGainedPointsGuideline,
      @NonNull CLMLabel transactionGainedPointsLabel,
      @NonNull ConstraintLayout transactionGainedPointsLayout,
      @NonNull EkoListView transactionGainedPointsList,
      @NonNull ConstraintLayout transactionGeneralInfoLayout,
      @NonNull CLMLabel transactionGeneralInfoTitle, @NonNull ImageView transactionImage,
      @NonNull CLMLabel transactionIncentive, @NonNull Barrier transactionIncentiveBarrier,
      @NonNull Guideline transactionIncentiveGuideline, @NonNull CLMLabel transactionIncentiveLabel,
      @NonNull ConstraintLayout transactionIncentiveLayout,
      @NonNull CLMLabel transactionLocationAddress, @NonNull CLMLabel transactionLocationName,
      @NonNull Barrier transactionLoyaltyBarrier, @NonNull CLMLabel transactionLoyaltyCard,
      @NonNull Guideline transactionLoyaltyCardGuideline,
      @NonNull CLMLabel transactionLoyaltyCardLabel,
      @NonNull ConstraintLayout transactionLoyaltyCardLayout, @NonNull CLMLabel transactionPrice,
      @NonNull Barrier transactionPriceBarrier, @NonNull Guideline transactionPriceGuideline,
      @NonNull CLMLabel transactionPriceLabel, @NonNull ConstraintLayout transactionPriceLayout,
      @NonNull EkoListView transactionProductList,
      @NonNull ConstraintLayout transactionProductListLayout,
      @NonNull CLMLabel transactionProductTitle, @NonNull CLMTintableImageView transactionReceiptImage,
      @NonNull CLMLabel transactionReceiptLabel, @NonNull ConstraintLayout transactionReceiptLayout,
      @NonNull Barrier transactionReceivedCouponsBarrier,
      @NonNull Guideline transactionReceivedCouponsGuideline,
      @NonNull CLMLabel transactionReceivedCouponsLabel,
      @NonNull ConstraintLayout transactionReceivedCouponsLayout,
      @NonNull EkoListView transactionReceivedCouponsList,
      @NonNull Barrier transactionRedeemdBarrier, @NonNull CLMLabel transactionRedeemdPoints,
      @NonNull Guideline transactionRedeemdPointsGuideline,
      @NonNull CLMLabel transactionRedeemdPointsLabel,
      @NonNull ConstraintLayout transactionRedeemdPointsLayout,
      @NonNull EkoListView transactionRedeemdPointsList, @NonNull CLMLabel transactionStatus,
      @NonNull Barrier transactionStatusBarrier, @NonNull Guideline transactionStatusGuideline,
      @NonNull CLMLabel transactionStatusLabel, @NonNull ConstraintLayout transactionStatusLayout,
      @NonNull CLMLabel transactionTransferredFrom,
      @NonNull Barrier transactionTransferredFromBarrier,
      @NonNull Guideline transactionTransferredFromGuideline,
      @NonNull CLMLabel transactionTransferredFromLabel,
      @NonNull ConstraintLayout transactionTransferredFromLayout,
      @NonNull CLMLabel transactionTransferredTo, @NonNull Barrier transactionTransferredToBarrier,
      @NonNull Guideline transactionTransferredToGuideline,
      @NonNull CLMLabel transactionTransferredToLabel,
      @NonNull ConstraintLayout transactionTransferredToLayout, @NonNull CLMLabel transactionType,
      @NonNull Barrier transactionUsedCouponsBarrier,
      @NonNull Guideline transactionUsedCouponsGuideline,
      @NonNull CLMLabel transactionUsedCouponsLabel,
      @NonNull ConstraintLayout transactionUsedCouponsLayout,
      @NonNull EkoListView transactionUsedCouponsList) {
    // Assignments only store references; no view is modified, so constructing a binding has no
    // visible effect on the screen.
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.transactionDate = transactionDate;
    this.transactionDateBarrier = transactionDateBarrier;
    this.transactionDateGuideline = transactionDateGuideline;
    this.transactionDateLabel = transactionDateLabel;
    this.transactionDateLayout = transactionDateLayout;
    // Receives the same object as rootView; keeping both fields lets callers use either the
    // getRoot contract or the named field.
    this.transactionDetailsScreen = transactionDetailsScreen;
    this.transactionDiscount = transactionDiscount;
    this.transactionDiscountBarrier = transactionDiscountBarrier;
    this.transactionDiscountGuideline = transactionDiscountGuideline;
    this.transactionDiscountLabel = transactionDiscountLabel;
    this.transactionDiscountLayout = transactionDiscountLayout;
    this.transactionGainedBarrier = transactionGainedBarrier;
    this.transactionGainedPointsGuideline = transactionGainedPointsGuideline;
    this.transactionGainedPointsLabel = transactionGainedPointsLabel;
    this.transactionGainedPointsLayout = transactionGainedPointsLayout;
    this.transactionGainedPointsList = transactionGainedPointsList;
    this.transactionGeneralInfoLayout = transactionGeneralInfoLayout;
    this.transactionGeneralInfoTitle = transactionGeneralInfoTitle;
    this.transactionImage = transactionImage;
    this.transactionIncentive = transactionIncentive;
    this.transactionIncentiveBarrier = transactionIncentiveBarrier;
    this.transactionIncentiveGuideline = transactionIncentiveGuideline;
    this.transactionIncentiveLabel = transactionIncentiveLabel;
    this.transactionIncentiveLayout = transactionIncentiveLayout;
    this.transactionLocationAddress = transactionLocationAddress;
    this.transactionLocationName = transactionLocationName;
    this.transactionLoyaltyBarrier = transactionLoyaltyBarrier;
    this.transactionLoyaltyCard = transactionLoyaltyCard;
    this.transactionLoyaltyCardGuideline = transactionLoyaltyCardGuideline;
    this.transactionLoyaltyCardLabel = transactionLoyaltyCardLabel;
    this.transactionLoyaltyCardLayout = transactionLoyaltyCardLayout;
    this.transactionPrice = transactionPrice;
    this.transactionPriceBarrier = transactionPriceBarrier;
    this.transactionPriceGuideline = transactionPriceGuideline;
    this.transactionPriceLabel = transactionPriceLabel;
    this.transactionPriceLayout = transactionPriceLayout;
    this.transactionProductList = transactionProductList;
    this.transactionProductListLayout = transactionProductListLayout;
    this.transactionProductTitle = transactionProductTitle;
    this.transactionReceiptImage = transactionReceiptImage;
    this.transactionReceiptLabel = transactionReceiptLabel;
    this.transactionReceiptLayout = transactionReceiptLayout;
    this.transactionReceivedCouponsBarrier = transactionReceivedCouponsBarrier;
    this.transactionReceivedCouponsGuideline = transactionReceivedCouponsGuideline;
    this.transactionReceivedCouponsLabel = transactionReceivedCouponsLabel;
    this.transactionReceivedCouponsLayout = transactionReceivedCouponsLayout;
    this.transactionReceivedCouponsList = transactionReceivedCouponsList;
    this.transactionRedeemdBarrier = transactionRedeemdBarrier;
    this.transactionRedeemdPoints = transactionRedeemdPoints;
    this.transactionRedeemdPointsGuideline = transactionRedeemdPointsGuideline;
    this.transactionRedeemdPointsLabel = transactionRedeemdPointsLabel;
    this.transactionRedeemdPointsLayout = transactionRedeemdPointsLayout;
    this.transactionRedeemdPointsList = transactionRedeemdPointsList;
    this.transactionStatus = transactionStatus;
    this.transactionStatusBarrier = transactionStatusBarrier;
    this.transactionStatusGuideline = transactionStatusGuideline;
    this.transactionStatusLabel = transactionStatusLabel;
    this.transactionStatusLayout = transactionStatusLayout;
    this.transactionTransferredFrom = transactionTransferredFrom;
    this.transactionTransferredFromBarrier = transactionTransferredFromBarrier;
    this.transactionTransferredFromGuideline = transactionTransferredFromGuideline;
    this.transactionTransferredFromLabel = transactionTransferredFromLabel;
    this.transactionTransferredFromLayout = transactionTransferredFromLayout;
    this.transactionTransferredTo = transactionTransferredTo;
    this.transactionTransferredToBarrier = transactionTransferredToBarrier;
    this.transactionTransferredToGuideline = transactionTransferredToGuideline;
    this.transactionTransferredToLabel = transactionTransferredToLabel;
    this.transactionTransferredToLayout = transactionTransferredToLayout;
    this.transactionType = transactionType;
    this.transactionUsedCouponsBarrier = transactionUsedCouponsBarrier;
    this.transactionUsedCouponsGuideline = transactionUsedCouponsGuideline;
    this.transactionUsedCouponsLabel = transactionUsedCouponsLabel;
    this.transactionUsedCouponsLayout = transactionUsedCouponsLayout;
    this.transactionUsedCouponsList = transactionUsedCouponsList;
  }

  @Override
  @NonNull
  public EkoTransactionDetailsScreen getRoot() {
    // Returns the concrete EkoTransactionDetailsScreen, a covariant override of
    // ViewBinding.getRoot, so callers get the screen type without casting.
    return rootView;
  }

  @NonNull
  public static ScreenTransactionDetailsEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root gets no layout params from
    // a parent and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTransactionDetailsEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot because LayoutInflater returns the parent, not the
    // inflated view, when attaching; bind needs the inflated root itself, and passing parent still
    // lets the root take layout params generated from it.
    View root = inflater.inflate(R.layout.screen_transaction_details_eko, parent, false);
    // Attaching is done by hand after inflating; parent must be non-null when attachToParent is
    // true, since otherwise the addView call below throws a NullPointerException.
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params produced during
      // inflation.
      parent.addView(root);
    }
    // Binding happens after attachment, so a lookup failure still leaves the root added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view but requires it to be an EkoTransactionDetailsScreen containing every named
   * child; it either returns a full binding or throws, never a partly filled one.
   */
  @NonNull
  public static ScreenTransactionDetailsEkoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block works as a single exit for all failures: any break jumps past the return
    // to the code that reports the ID last stored in id.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed;
      // the lookups follow the alphabetical order of the field names.
      id = R.id.rootLayout;
      // ViewBindings.findChildViewById returns null when no view with the given ID is found; the
      // generic return type is cast to the declared local type, so a wrong view class throws a
      // ClassCastException instead of a null.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      // Null here means the required child is absent, which leads to the NullPointerException that
      // names it.
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      CLMLabel transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionDateBarrier;
      Barrier transactionDateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateBarrier == null) {
        break missingId;
      }

      id = R.id.transactionDateGuideline;
      Guideline transactionDateGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateGuideline == null) {
        break missingId;
      }

      id = R.id.transactionDateLabel;
      CLMLabel transactionDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateLabel == null) {
        break missingId;
      }

      id = R.id.transactionDateLayout;
      ConstraintLayout transactionDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateLayout == null) {
        break missingId;
      }

      // Cast of the root itself, not a lookup; if the root is another class this throws a
      // ClassCastException, and only after the seven earlier lookups have succeeded.
      EkoTransactionDetailsScreen transactionDetailsScreen = (EkoTransactionDetailsScreen) rootView;

      // Lookups resume in alphabetical order after the root cast; for example, if both
      // transactionPrice and transactionStatus are missing, the error names transactionPrice
      // because it is checked first.
      id = R.id.transactionDiscount;
      CLMLabel transactionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (transactionDiscount == null) {
        break missingId;
      }

      id = R.id.transactionDiscountBarrier;
      Barrier transactionDiscountBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transactionDiscountBarrier == null) {
        break missingId;
      }

      id = R.id.transactionDiscountGuideline;
      Guideline transactionDiscountGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transactionDiscountGuideline == null) {
        break missingId;
      }

      id = R.id.transactionDiscountLabel;
      CLMLabel transactionDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionDiscountLabel == null) {
        break missingId;
      }

      id = R.id.transactionDiscountLayout;
      ConstraintLayout transactionDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionDiscountLayout == null) {
        break missingId;
      }

      id = R.id.transactionGainedBarrier;
      Barrier transactionGainedBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transactionGainedBarrier == null) {
        break missingId;
      }

      id = R.id.transactionGainedPointsGuideline;
      Guideline transactionGainedPointsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transactionGainedPointsGuideline == null) {
        break missingId;
      }

      id = R.id.transactionGainedPointsLabel;
      CLMLabel transactionGainedPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionGainedPointsLabel == null) {
        break missingId;
      }

      id = R.id.transactionGainedPointsLayout;
      ConstraintLayout transactionGainedPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionGainedPointsLayout == null) {
        break missingId;
      }

      // List views are required like labels; a layout variant without this list cannot be bound
      // with this class.
      id = R.id.transactionGainedPointsList;
      EkoListView transactionGainedPointsList = ViewBindings.findChildViewById(rootView, id);
      if (transactionGainedPointsList == null) {
        break missingId;
      }

      id = R.id.transactionGeneralInfoLayout;
      ConstraintLayout transactionGeneralInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionGeneralInfoLayout == null) {
        break missingId;
      }

      id = R.id.transactionGeneralInfoTitle;
      CLMLabel transactionGeneralInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionGeneralInfoTitle == null) {
        break missingId;
      }

      // Typed as ImageView, so any ImageView subclass under this ID passes the cast.
      id = R.id.transactionImage;
      ImageView transactionImage = ViewBindings.findChildViewById(rootView, id);
      if (transactionImage == null) {
        break missingId;
      }

      id = R.id.transactionIncentive;
      CLMLabel transactionIncentive = ViewBindings.findChildViewById(rootView, id);
      if (transactionIncentive == null) {
        break missingId;
      }

      id = R.id.transactionIncentiveBarrier;
      Barrier transactionIncentiveBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transactionIncentiveBarrier == null) {
        break missingId;
      }

      id = R.id.transactionIncentiveGuideline;
      Guideline transactionIncentiveGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transactionIncentiveGuideline == null) {
        break missingId;
      }

      id = R.id.transactionIncentiveLabel;
      CLMLabel transactionIncentiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionIncentiveLabel == null) {
        break missingId;
      }

      id = R.id.transactionIncentiveLayout;
      ConstraintLayout transactionIncentiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionIncentiveLayout == null) {
        break missingId;
      }

      id = R.id.transactionLocationAddress;
      CLMLabel transactionLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (transactionLocationAddress == null) {
        break missingId;
      }

      id = R.id.transactionLocationName;
      CLMLabel transactionLocationName = ViewBindings.findChildViewById(rootView, id);
      if (transactionLocationName == null) {
        break missingId;
      }

      id = R.id.transactionLoyaltyBarrier;
      Barrier transactionLoyaltyBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transactionLoyaltyBarrier == null) {
        break missingId;
      }

      id = R.id.transactionLoyaltyCard;
      CLMLabel transactionLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (transactionLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.transactionLoyaltyCardGuideline;
      Guideline transactionLoyaltyCardGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transactionLoyaltyCardGuideline == null) {
        break missingId;
      }

      id = R.id.transactionLoyaltyCardLabel;
      CLMLabel transactionLoyaltyCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionLoyaltyCardLabel == null) {
        break missingId;
      }

      id = R.id.transactionLoyaltyCardLayout;
      ConstraintLayout transactionLoyaltyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionLoyaltyCardLayout == null) {
        break missingId;
      }

      id = R.id.transactionPrice;
      CLMLabel transactionPrice = ViewBindings.findChildViewById(rootView, id);
      if (transactionPrice == null) {
        break missingId;
      }

      id = R.id.transactionPriceBarrier;
      Barrier transactionPriceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transactionPriceBarrier == null) {
        break missingId;
      }

      id = R.id.transactionPriceGuideline;
      Guideline transactionPriceGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transactionPriceGuideline == null) {
        break missingId;
      }

      id = R.id.transactionPriceLabel;
      CLMLabel transactionPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionPriceLabel == null) {
        break missingId;
      }

      id = R.id.transactionPriceLayout;
      ConstraintLayout transactionPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionPriceLayout == null) {
        break missingId;
      }

      id = R.id.transactionProductList;
      EkoListView transactionProductList = ViewBindings.findChildViewById(rootView, id);
      if (transactionProductList == null) {
        break missingId;
      }

      id = R.id.transactionProductListLayout;
      ConstraintLayout transactionProductListLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionProductListLayout == null) {
        break missingId;
      }

      id = R.id.transactionProductTitle;
      CLMLabel transactionProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionProductTitle == null) {
        break missingId;
      }

      // Must be a CLMTintableImageView or subclass; a plain ImageView under this ID fails at this
      // cast.
      id = R.id.transactionReceiptImage;
      CLMTintableImageView transactionReceiptImage = ViewBindings.findChildViewById(rootView, id);
      if (transactionReceiptImage == null) {
        break missingId;
      }

      id = R.id.transactionReceiptLabel;
      CLMLabel transactionReceiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionReceiptLabel == null) {
        break missingId;
      }

      id = R.id.transactionReceiptLayout;
      ConstraintLayout transactionReceiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionReceiptLayout == null) {
        break missingId;
      }

      id = R.id.transactionReceivedCouponsBarrier;
      Barrier transactionReceivedCouponsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transactionReceivedCouponsBarrier == null) {
        break missingId;
      }

      id = R.id.transactionReceivedCouponsGuideline;
      Guideline transactionReceivedCouponsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transactionReceivedCouponsGuideline == null) {
        break missingId;
      }

      id = R.id.transactionReceivedCouponsLabel;
      CLMLabel transactionReceivedCouponsLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionReceivedCouponsLabel == null) {
        break missingId;
      }

      id = R.id.transactionReceivedCouponsLayout;
      ConstraintLayout transactionReceivedCouponsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionReceivedCouponsLayout == null) {
        break missingId;
      }

      id = R.id.transactionReceivedCouponsList;
      EkoListView transactionReceivedCouponsList = ViewBindings.findChildViewById(rootView, id);
      if (transactionReceivedCouponsList == null) {
        break missingId;
      }

      // Lookup uses the Redeemd spelling, so the layout ID must be spelled the same way for the
      // view to be found.
      id = R.id.transactionRedeemdBarrier;
      Barrier transactionRedeemdBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transactionRedeemdBarrier == null) {
        break missingId;
      }

      id = R.id.transactionRedeemdPoints;
      CLMLabel transactionRedeemdPoints = ViewBindings.findChildViewById(rootView, id);
      if (transactionRedeemdPoints == null) {
        break missingId;
      }

      id = R.id.transactionRedeemdPointsGuideline;
      Guideline transactionRedeemdPointsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transactionRedeemdPointsGuideline == null) {
        break missingId;
      }

      id = R.id.transactionRedeemdPointsLabel;
      CLMLabel transactionRedeemdPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionRedeemdPointsLabel == null) {
        break missingId;
      }

      id = R.id.transactionRedeemdPointsLayout;
      ConstraintLayout transactionRedeemdPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionRedeemdPointsLayout == null) {
        break missingId;
      }

      id = R.id.transactionRedeemdPointsList;
      EkoListView transactionRedeemdPointsList = ViewBindings.findChildViewById(rootView, id);
      if (transactionRedeemdPointsList == null) {
        break missingId;
      }

      id = R.id.transactionStatus;
      CLMLabel transactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatus == null) {
        break missingId;
      }

      id = R.id.transactionStatusBarrier;
      Barrier transactionStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusBarrier == null) {
        break missingId;
      }

      id = R.id.transactionStatusGuideline;
      Guideline transactionStatusGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusGuideline == null) {
        break missingId;
      }

      id = R.id.transactionStatusLabel;
      CLMLabel transactionStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusLabel == null) {
        break missingId;
      }

      id = R.id.transactionStatusLayout;
      ConstraintLayout transactionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusLayout == null) {
        break missingId;
      }

      id = R.id.transactionTransferredFrom;
      CLMLabel transactionTransferredFrom = ViewBindings.findChildViewById(rootView, id);
      if (transactionTransferredFrom == null) {
        break missingId;
      }

      id = R.id.transactionTransferredFromBarrier;
      Barrier transactionTransferredFromBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transactionTransferredFromBarrier == null) {
        break missingId;
      }

      id = R.id.transactionTransferredFromGuideline;
      Guideline transactionTransferredFromGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transactionTransferredFromGuideline == null) {
        break missingId;
      }

      id = R.id.transactionTransferredFromLabel;
      CLMLabel transactionTransferredFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionTransferredFromLabel == null) {
        break missingId;
      }

      id = R.id.transactionTransferredFromLayout;
      ConstraintLayout transactionTransferredFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionTransferredFromLayout == null) {
        break missingId;
      }

      id = R.id.transactionTransferredTo;
      CLMLabel transactionTransferredTo = ViewBindings.findChildViewById(rootView, id);
      if (transactionTransferredTo == null) {
        break missingId;
      }

      id = R.id.transactionTransferredToBarrier;
      Barrier transactionTransferredToBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transactionTransferredToBarrier == null) {
        break missingId;
      }

      id = R.id.transactionTransferredToGuideline;
      Guideline transactionTransferredToGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transactionTransferredToGuideline == null) {
        break missingId;
      }

      id = R.id.transactionTransferredToLabel;
      CLMLabel transactionTransferredToLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionTransferredToLabel == null) {
        break missingId;
      }

      id = R.id.transactionTransferredToLayout;
      ConstraintLayout transactionTransferredToLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionTransferredToLayout == null) {
        break missingId;
      }

      id = R.id.transactionType;
      CLMLabel transactionType = ViewBindings.findChildViewById(rootView, id);
      if (transactionType == null) {
        break missingId;
      }

      id = R.id.transactionUsedCouponsBarrier;
      Barrier transactionUsedCouponsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (transactionUsedCouponsBarrier == null) {
        break missingId;
      }

      id = R.id.transactionUsedCouponsGuideline;
      Guideline transactionUsedCouponsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (transactionUsedCouponsGuideline == null) {
        break missingId;
      }

      id = R.id.transactionUsedCouponsLabel;
      CLMLabel transactionUsedCouponsLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionUsedCouponsLabel == null) {
        break missingId;
      }

      id = R.id.transactionUsedCouponsLayout;
      ConstraintLayout transactionUsedCouponsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionUsedCouponsLayout == null) {
        break missingId;
      }

      // Final required lookup; reaching the return below means all lookups succeeded and the root
      // cast passed.
      id = R.id.transactionUsedCouponsList;
      EkoListView transactionUsedCouponsList = ViewBindings.findChildViewById(rootView, id);
      if (transactionUsedCouponsList == null) {
        break missingId;
      }

      // The root view is cast again for the rootView parameter and also passed as
      // transactionDetailsScreen, so both fields hold the same object; arguments must stay in the
      // constructor's parameter order.
      return new ScreenTransactionDetailsEkoBinding((EkoTransactionDetailsScreen) rootView,
          rootLayout, toolbar, transactionDate, transactionDateBarrier, transactionDateGuideline,
          transactionDateLabel, transactionDateLayout, transactionDetailsScreen, transactionDiscount,
          transactionDiscountBarrier, transactionDiscountGuideline, transactionDiscountLabel,
          transactionDiscountLayout, transactionGainedBarrier, transactionGainedPointsGuideline,
          transactionGainedPointsLabel, transactionGainedPointsLayout, transactionGainedPointsList,
          transactionGeneralInfoLayout, transactionGeneralInfoTitle, transactionImage,
          transactionIncentive, transactionIncentiveBarrier, transactionIncentiveGuideline,
          transactionIncentiveLabel, transactionIncentiveLayout, transactionLocationAddress,
          transactionLocationName, transactionLoyaltyBarrier, transactionLoyaltyCard,
          transactionLoyaltyCardGuideline, transactionLoyaltyCardLabel, transactionLoyaltyCardLayout,
          transactionPrice, transactionPriceBarrier, transactionPriceGuideline, transactionPriceLabel,
          transactionPriceLayout, transactionProductList, transactionProductListLayout,
          transactionProductTitle, transactionReceiptImage, transactionReceiptLabel,
          transactionReceiptLayout, transactionReceivedCouponsBarrier,
          transactionReceivedCouponsGuideline, transactionReceivedCouponsLabel,
          transactionReceivedCouponsLayout, transactionReceivedCouponsList,
          transactionRedeemdBarrier, transactionRedeemdPoints, transactionRedeemdPointsGuideline,
          transactionRedeemdPointsLabel, transactionRedeemdPointsLayout, transactionRedeemdPointsList,
          transactionStatus, transactionStatusBarrier, transactionStatusGuideline,
          transactionStatusLabel, transactionStatusLayout, transactionTransferredFrom,
          transactionTransferredFromBarrier, transactionTransferredFromGuideline,
          transactionTransferredFromLabel, transactionTransferredFromLayout, transactionTransferredTo,
          transactionTransferredToBarrier, transactionTransferredToGuideline,
          transactionTransferredToLabel, transactionTransferredToLayout, transactionType,
          transactionUsedCouponsBarrier, transactionUsedCouponsGuideline, transactionUsedCouponsLabel,
          transactionUsedCouponsLayout, transactionUsedCouponsList);
    }
    // Reached only through a break, with id holding the failed ID; getResourceName turns it into
    // the full package:type/entry name, such as one ending in :id/transactionPrice, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException whose message is the fixed prefix followed
    // by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fourteen required child views of the charity_donation_step2_srb
 * layout. The two inflate overloads create the view tree and hand it to bind, and bind may also be
 * called directly on a view that was already inflated. bind resolves each child by id in a fixed
 * order; it returns a binding only when every child exists and throws otherwise. Eleven of the
 * children are CLMLabel views, two are ConstraintLayouts and one is a NestedScrollView, all held
 * in public final fields next to the private root.
 */
package com.talronor.clm.mobile.eko.srb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.srb.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;

public final class CharityDonationStep2SrbBinding implements ViewBinding {
  /**
   * Root view given to bind; private, and returned only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel charityDonationStep2AfterBalance;

  @NonNull
  public final CLMLabel charityDonationStep2AfterLabel;

  /**
   * One of two nested ConstraintLayouts in this binding, the other being
   * charityDonationStep2Recepient; both are found by id and are distinct from the root.
   */
  @NonNull
  public final ConstraintLayout charityDonationStep2Balance;

  @NonNull
  public final CLMLabel charityDonationStep2BalanceTitle;

  @NonNull
  public final CLMLabel charityDonationStep2Charity;

  @NonNull
  public final CLMLabel charityDonationStep2CharityLabel;

  @NonNull
  public final CLMLabel charityDonationStep2CurrentBalance;

  @NonNull
  public final CLMLabel charityDonationStep2CurrentLabel;

  @NonNull
  public final CLMLabel charityDonationStep2Points;

  @NonNull
  public final CLMLabel charityDonationStep2PointsLabel;

  @NonNull
  public final ConstraintLayout charityDonationStep2Recepient;

  @NonNull
  public final CLMLabel charityDonationStep2RecepientDescription;

  @NonNull
  public final CLMLabel charityDonationStep2RecepientTitle;

  /**
   * The only scroll container held here; it is found by id like the other children, not taken from
   * the root.
   */
  @NonNull
  public final NestedScrollView charityDonationStep2Scroll;

  /**
   * Private and positional: only bind calls it. Because eleven arguments are CLMLabel, reordering
   * two of them would still compile yet leave fields pointing at the wrong labels, so the argument
   * order must match the field order.
   */
  private CharityDonationStep2SrbBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel charityDonationStep2AfterBalance,
      @NonNull CLMLabel charityDonationStep2AfterLabel,
      @NonNull ConstraintLayout charityDonationStep2Balance,
      @NonNull CLMLabel charityDonationStep2BalanceTitle,
      @NonNull CLMLabel charityDonationStep2Charity,
      @NonNull CLMLabel charityDonationStep2CharityLabel,
      @NonNull CLMLabel charityDonationStep2CurrentBalance,
      @NonNull CLMLabel charityDonationStep2CurrentLabel,
      @NonNull CLMLabel charityDonationStep2Points,
      @NonNull CLMLabel charityDonationStep2PointsLabel,
      @NonNull ConstraintLayout charityDonationStep2Recepient,
      @NonNull CLMLabel charityDonationStep2RecepientDescription,
      @NonNull CLMLabel charityDonationStep2RecepientTitle,
      @NonNull NestedScrollView charityDonationStep2Scroll) {
    // Assignments simply copy the checked arguments; nothing is validated here, as bind has
    // already rejected any null.
    this.rootView = rootView;
    this.charityDonationStep2AfterBalance = charityDonationStep2AfterBalance;
    this.charityDonationStep2AfterLabel = charityDonationStep2AfterLabel;
    this.charityDonationStep2Balance = charityDonationStep2Balance;
    this.charityDonationStep2BalanceTitle = charityDonationStep2BalanceTitle;
    this.charityDonationStep2Charity = charityDonationStep2Charity;
    this.charityDonationStep2CharityLabel = charityDonationStep2CharityLabel;
    this.charityDonationStep2CurrentBalance = charityDonationStep2CurrentBalance;
    this.charityDonationStep2CurrentLabel = charityDonationStep2CurrentLabel;
    this.charityDonationStep2Points = charityDonationStep2Points;
    this.charityDonationStep2PointsLabel = charityDonationStep2PointsLabel;
    this.charityDonationStep2Recepient = charityDonationStep2Recepient;
    this.charityDonationStep2RecepientDescription = charityDonationStep2RecepientDescription;
    this.charityDonationStep2RecepientTitle = charityDonationStep2RecepientTitle;
    this.charityDonationStep2Scroll = charityDonationStep2Scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CharityDonationStep2SrbBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached case: no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharityDonationStep2SrbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false; a non-null parent only supplies layout params, and
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.charity_donation_step2_srb, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws even though the root may already be
    // in parent.
    return bind(root);
  }

  @NonNull
  public static CharityDonationStep2SrbBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and breaks out it still holds the id that
    // failed.
    int id;
    // Labeled block as a single failure exit: every null result breaks out to the message-building
    // code, skipping the constructor call at the end.
    missingId: {
      id = R.id.charityDonationStep2AfterBalance;
      CLMLabel charityDonationStep2AfterBalance = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2AfterBalance == null) {
        break missingId;
      }

      id = R.id.charityDonationStep2AfterLabel;
      CLMLabel charityDonationStep2AfterLabel = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2AfterLabel == null) {
        break missingId;
      }

      id = R.id.charityDonationStep2Balance;
      ConstraintLayout charityDonationStep2Balance = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2Balance == null) {
        break missingId;
      }

      id = R.id.charityDonationStep2BalanceTitle;
      CLMLabel charityDonationStep2BalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2BalanceTitle == null) {
        break missingId;
      }

      id = R.id.charityDonationStep2Charity;
      CLMLabel charityDonationStep2Charity = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2Charity == null) {
        break missingId;
      }

      id = R.id.charityDonationStep2CharityLabel;
      CLMLabel charityDonationStep2CharityLabel = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2CharityLabel == null) {
        break missingId;
      }

      id = R.id.charityDonationStep2CurrentBalance;
      CLMLabel charityDonationStep2CurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2CurrentBalance == null) {
        break missingId;
      }

      id = R.id.charityDonationStep2CurrentLabel;
      CLMLabel charityDonationStep2CurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2CurrentLabel == null) {
        break missingId;
      }

      // Lookups stop at the first miss; for example, if Points and Scroll are both absent, the
      // first eight checks pass, this ninth one fails, and only charityDonationStep2Points is
      // reported, while Scroll is never looked up.
      id = R.id.charityDonationStep2Points;
      CLMLabel charityDonationStep2Points = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2Points == null) {
        break missingId;
      }

      id = R.id.charityDonationStep2PointsLabel;
      CLMLabel charityDonationStep2PointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2PointsLabel == null) {
        break missingId;
      }

      id = R.id.charityDonationStep2Recepient;
      ConstraintLayout charityDonationStep2Recepient = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2Recepient == null) {
        break missingId;
      }

      id = R.id.charityDonationStep2RecepientDescription;
      CLMLabel charityDonationStep2RecepientDescription = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2RecepientDescription == null) {
        break missingId;
      }

      id = R.id.charityDonationStep2RecepientTitle;
      CLMLabel charityDonationStep2RecepientTitle = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2RecepientTitle == null) {
        break missingId;
      }

      id = R.id.charityDonationStep2Scroll;
      NestedScrollView charityDonationStep2Scroll = ViewBindings.findChildViewById(rootView, id);
      if (charityDonationStep2Scroll == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new CharityDonationStep2SrbBinding((ConstraintLayout) rootView,
          charityDonationStep2AfterBalance, charityDonationStep2AfterLabel,
          charityDonationStep2Balance, charityDonationStep2BalanceTitle, charityDonationStep2Charity,
          charityDonationStep2CharityLabel, charityDonationStep2CurrentBalance,
          charityDonationStep2CurrentLabel, charityDonationStep2Points,
          charityDonationStep2PointsLabel, charityDonationStep2Recepient,
          charityDonationStep2RecepientDescription, charityDonationStep2RecepientTitle,
          charityDonationStep2Scroll);
    }
    // Converts the failing id to its full resource name, in package:type/entry form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException whose message is the fixed prefix followed by
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

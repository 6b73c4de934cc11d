/*
 * Binds the screen_transfer_points_eko layout, rooted at an EkoTransferPointsScreen, to 11 typed
 * child views: balance labels, a button layout with a next button, two progress indicators, a
 * toolbar and a view pager. Either inflate overload builds the tree and passes it to bind. bind
 * looks each child up by id in field order and throws with the resource name of the first one
 * absent. Otherwise it casts the root and hands all views to the private constructor. Every field
 * is final and fixed once bind returns.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobile.eko.points.transfer.EkoTransferPointsScreen;
import com.talronor.clm.mobile.eko.util.component.EkoToolbar;
import com.talronor.clm.mobileapp.core.presentation.CLMViewPager;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar;

public final class ScreenTransferPointsEkoBinding implements ViewBinding {
  @NonNull
  private final EkoTransferPointsScreen rootView;

  @NonNull
  public final CLMLabel balanceLabel;

  @NonNull
  public final CLMLabel balanceType;

  @NonNull
  public final CLMLabel balanceValue;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final CLMButton nextButton;

  /**
   * progress and transferPointsRoundProgressBar are separate views of different types: this one is
   * a CLMProgressBar, the other a platform ProgressBar, so each needs its own API.
   */
  @NonNull
  public final CLMProgressBar progress;

  /**
   * A child found by id, distinct from rootView, which is the screen object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CLMLabel subTitle;

  @NonNull
  public final EkoToolbar toolbar;

  @NonNull
  public final ProgressBar transferPointsRoundProgressBar;

  @NonNull
  public final CLMViewPager viewPager;

  /**
   * Reached only from bind, after all 11 lookups returned non-null views. It does no checks of its
   * own.
   */
  private ScreenTransferPointsEkoBinding(@NonNull EkoTransferPointsScreen rootView,
      @NonNull CLMLabel balanceLabel, @NonNull CLMLabel balanceType,
      @NonNull CLMLabel balanceValue, @NonNull ConstraintLayout buttonLayout,
      @NonNull CLMButton nextButton, @NonNull CLMProgressBar progress,
      @NonNull ConstraintLayout rootLayout, @NonNull CLMLabel subTitle, @NonNull EkoToolbar toolbar,
      @NonNull ProgressBar transferPointsRoundProgressBar, @NonNull CLMViewPager viewPager) {
    this.rootView = rootView;
    this.balanceLabel = balanceLabel;
    this.balanceType = balanceType;
    this.balanceValue = balanceValue;
    this.buttonLayout = buttonLayout;
    this.nextButton = nextButton;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.subTitle = subTitle;
    this.toolbar = toolbar;
    this.transferPointsRoundProgressBar = transferPointsRoundProgressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public EkoTransferPointsScreen getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTransferPointsEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate lets it derive layout params while attachToRoot stays false.
   * Attaching is then done by addView only when asked, which needs a non-null parent.
   */
  @NonNull
  public static ScreenTransferPointsEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_transfer_points_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTransferPointsEkoBinding bind(@NonNull View rootView) {
    int id;
    // Any null breaks out at once. For example, if nextButton is absent, balanceLabel through
    // buttonLayout have been found, progress onward are never searched, and the error names
    // nextButton.
    missingId: {
      id = R.id.balanceLabel;
      CLMLabel balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balanceType;
      CLMLabel balanceType = ViewBindings.findChildViewById(rootView, id);
      if (balanceType == null) {
        break missingId;
      }

      id = R.id.balanceValue;
      CLMLabel balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      CLMButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress;
      CLMProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      CLMLabel subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      EkoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transferPointsRoundProgressBar;
      // The declared type on the left decides the cast applied to the generic result of
      // findChildViewById. A view with this id of an unrelated class therefore throws
      // ClassCastException here instead of breaking out.
      ProgressBar transferPointsRoundProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (transferPointsRoundProgressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CLMViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root class would be.
      return new ScreenTransferPointsEkoBinding((EkoTransferPointsScreen) rootView, balanceLabel,
          balanceType, balanceValue, buttonLayout, nextButton, progress, rootLayout, subTitle,
          toolbar, transferPointsRoundProgressBar, viewPager);
    }
    // getResourceName gives the full package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the date, description and type labels and the tintable image of one transaction row under
 * a ConstraintLayout root. Only the three-argument inflate exists, and it inflates the row and
 * delegates to bind. bind performs all four lookups up front. If any result is null, it picks the
 * first missing view in the order date, description, image, type and throws an exception naming
 * it.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/** The views of item_transaction_eko: a transaction's row (type image, type, date, description). */
public final class ItemTransactionEkoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel transactionItemDate;

  @NonNull
  public final CLMLabel transactionItemDescription;

  @NonNull
  public final CLMTintableImageView transactionItemImage;

  @NonNull
  public final CLMLabel transactionItemType;

  private ItemTransactionEkoBinding(@NonNull ConstraintLayout rootView, @NonNull CLMLabel transactionItemDate,
      @NonNull CLMLabel transactionItemDescription, @NonNull CLMTintableImageView transactionItemImage,
      @NonNull CLMLabel transactionItemType) {
    this.rootView = rootView;
    this.transactionItemDate = transactionItemDate;
    this.transactionItemDescription = transactionItemDescription;
    this.transactionItemImage = transactionItemImage;
    this.transactionItemType = transactionItemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false returns the row's root. Attaching, if asked for, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionEkoBinding bind(@NonNull View rootView) {
    int id = R.id.transactionItemDate;
    CLMLabel transactionItemDate = ViewBindings.findChildViewById(rootView, id);
    CLMLabel transactionItemDescription = ViewBindings.findChildViewById(rootView, id = R.id.transactionItemDescription);
    // Every lookup runs even after an earlier one returned null, so all four children are searched
    // on each call.
    CLMTintableImageView transactionItemImage = ViewBindings.findChildViewById(rootView, R.id.transactionItemImage);
    CLMLabel transactionItemType = ViewBindings.findChildViewById(rootView, R.id.transactionItemType);
    if (transactionItemDate == null || transactionItemDescription == null || transactionItemImage == null
        || transactionItemType == null) {
      // The chain checks in field order and stops at the first null. For example, with the date
      // found but both the description and the image missing, id becomes
      // transactionItemDescription.
      id = transactionItemDate == null ? R.id.transactionItemDate
          : transactionItemDescription == null ? R.id.transactionItemDescription
          : transactionItemImage == null ? R.id.transactionItemImage : R.id.transactionItemType;
      // getResourceName turns the chosen id into a readable name for the exception message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Reached only when none of the four views is null. The root must be a ConstraintLayout for
    // the cast.
    return new ItemTransactionEkoBinding((ConstraintLayout) rootView, transactionItemDate, transactionItemDescription,
        transactionItemImage, transactionItemType);
  }
}

/*
 * Gives typed access to the views of a bottom-sheet layout: a title with its separator, option
 * labels with a separator, and a cancel label inside its own layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id and either
 * builds the binding or throws, naming the first child it could not find. Every field is final and
 * is set once by the private constructor, so an instance only comes from bind, after all eight
 * views were found.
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

public final class BottomSheetMemberOptionsBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLMLabel memberOptionsCancel;

  @NonNull
  public final ConstraintLayout memberOptionsCancelLayout;

  @NonNull
  public final ConstraintLayout memberOptionsLayout;

  @NonNull
  public final CLMLabel memberOptionsMakeAHead;

  @NonNull
  public final View memberOptionsMakeAHeadSeparator;

  @NonNull
  public final CLMLabel memberOptionsRemove;

  @NonNull
  public final CLMLabel memberOptionsTitle;

  @NonNull
  public final View memberOptionsTitleSeparator;

  private BottomSheetMemberOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLMLabel memberOptionsCancel,
      @NonNull ConstraintLayout memberOptionsCancelLayout,
      @NonNull ConstraintLayout memberOptionsLayout, @NonNull CLMLabel memberOptionsMakeAHead,
      @NonNull View memberOptionsMakeAHeadSeparator, @NonNull CLMLabel memberOptionsRemove,
      @NonNull CLMLabel memberOptionsTitle, @NonNull View memberOptionsTitleSeparator) {
    this.rootView = rootView;
    this.memberOptionsCancel = memberOptionsCancel;
    this.memberOptionsCancelLayout = memberOptionsCancelLayout;
    this.memberOptionsLayout = memberOptionsLayout;
    this.memberOptionsMakeAHead = memberOptionsMakeAHead;
    this.memberOptionsMakeAHeadSeparator = memberOptionsMakeAHeadSeparator;
    this.memberOptionsRemove = memberOptionsRemove;
    this.memberOptionsTitle = memberOptionsTitle;
    this.memberOptionsTitleSeparator = memberOptionsTitleSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back detached, and the caller adds it
   * to a container if it is to be shown.
   */
  @NonNull
  public static BottomSheetMemberOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMemberOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate would otherwise return the parent
    // rather than the inflated root. A given parent then only supplies layout params, and the
    // attaching is done just below.
    View root = inflater.inflate(R.layout.bottom_sheet_member_options, parent, false);
    // If attachToParent is true, parent must not be null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the views in a fixed order, memberOptionsCancel first and
   * memberOptionsTitleSeparator last. The first null ends the search, so only one missing id is
   * reported even when several are absent.
   */
  @NonNull
  public static BottomSheetMemberOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.memberOptionsCancel;
      // The lookup's type comes from the variable, so a view with this id but of another class
      // throws ClassCastException here instead of giving null.
      CLMLabel memberOptionsCancel = ViewBindings.findChildViewById(rootView, id);
      if (memberOptionsCancel == null) {
        break missingId;
      }

      id = R.id.memberOptionsCancelLayout;
      ConstraintLayout memberOptionsCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberOptionsCancelLayout == null) {
        break missingId;
      }

      id = R.id.memberOptionsLayout;
      // Example: if both cancel views are found but this lookup returns null, id still holds
      // R.id.memberOptionsLayout when the block is left, and the message names that view.
      ConstraintLayout memberOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberOptionsLayout == null) {
        break missingId;
      }

      id = R.id.memberOptionsMakeAHead;
      CLMLabel memberOptionsMakeAHead = ViewBindings.findChildViewById(rootView, id);
      if (memberOptionsMakeAHead == null) {
        break missingId;
      }

      id = R.id.memberOptionsMakeAHeadSeparator;
      View memberOptionsMakeAHeadSeparator = ViewBindings.findChildViewById(rootView, id);
      if (memberOptionsMakeAHeadSeparator == null) {
        break missingId;
      }

      id = R.id.memberOptionsRemove;
      CLMLabel memberOptionsRemove = ViewBindings.findChildViewById(rootView, id);
      if (memberOptionsRemove == null) {
        break missingId;
      }

      id = R.id.memberOptionsTitle;
      CLMLabel memberOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberOptionsTitle == null) {
        break missingId;
      }

      id = R.id.memberOptionsTitleSeparator;
      View memberOptionsTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (memberOptionsTitleSeparator == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires rootView itself to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new BottomSheetMemberOptionsBinding((ConstraintLayout) rootView, memberOptionsCancel,
          memberOptionsCancelLayout, memberOptionsLayout, memberOptionsMakeAHead,
          memberOptionsMakeAHeadSeparator, memberOptionsRemove, memberOptionsTitle,
          memberOptionsTitleSeparator);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning, means no caller ever gets a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

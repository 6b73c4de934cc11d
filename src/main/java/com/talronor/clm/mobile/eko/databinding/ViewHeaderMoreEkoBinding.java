/*
 * Binds the header layout view_header_more_eko to typed fields, so callers reach its seventeen
 * public child views without repeated lookups. Either inflate overload creates the view tree and
 * hands it to bind, which finds each child by id in a fixed order and then calls the private
 * constructor. bind can also be called on its own for a tree inflated elsewhere. Every field is
 * final and assigned once, so a binding stays tied to the tree it was built from. A missing child
 * stops binding with a NullPointerException naming that id, so a partly filled binding is never
 * returned.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

public final class ViewHeaderMoreEkoBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout; getRoot returns it, and bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerMoreActionButton;

  @NonNull
  public final CLMLabel headerMoreActionButtonTitle;

  @NonNull
  public final CLMLabel headerMoreName;

  @NonNull
  public final CLMLabel headerMoreNextStatus;

  @NonNull
  public final CLMLabel headerMoreNextStatusLabel;

  @NonNull
  public final ConstraintLayout headerMoreNextStatusRoot;

  @NonNull
  public final CLMLabel headerMorePoints;

  @NonNull
  public final CLMLabel headerMorePointsLabel;

  @NonNull
  public final ConstraintLayout headerMorePointsRoot;

  @NonNull
  public final CLMLabel headerMoreStatus;

  @NonNull
  public final CLMLabel headerMoreStatusLabel;

  @NonNull
  public final ConstraintLayout headerMoreStatusRoot;

  @NonNull
  public final CLMTintableImageView logo;

  /**
   * Child view found under the id root among rootView's descendants, since findChildViewById
   * searches children and skips rootView itself; despite the name it is a separate object from
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CLMTintableImageView underlineImage;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * as annotated.
   */
  private ViewHeaderMoreEkoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull ConstraintLayout headerMoreActionButton,
      @NonNull CLMLabel headerMoreActionButtonTitle, @NonNull CLMLabel headerMoreName,
      @NonNull CLMLabel headerMoreNextStatus, @NonNull CLMLabel headerMoreNextStatusLabel,
      @NonNull ConstraintLayout headerMoreNextStatusRoot, @NonNull CLMLabel headerMorePoints,
      @NonNull CLMLabel headerMorePointsLabel, @NonNull ConstraintLayout headerMorePointsRoot,
      @NonNull CLMLabel headerMoreStatus, @NonNull CLMLabel headerMoreStatusLabel,
      @NonNull ConstraintLayout headerMoreStatusRoot, @NonNull CLMTintableImageView logo,
      @NonNull ConstraintLayout root, @NonNull CLMTintableImageView underlineImage) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.headerMoreActionButton = headerMoreActionButton;
    this.headerMoreActionButtonTitle = headerMoreActionButtonTitle;
    this.headerMoreName = headerMoreName;
    this.headerMoreNextStatus = headerMoreNextStatus;
    this.headerMoreNextStatusLabel = headerMoreNextStatusLabel;
    this.headerMoreNextStatusRoot = headerMoreNextStatusRoot;
    this.headerMorePoints = headerMorePoints;
    this.headerMorePointsLabel = headerMorePointsLabel;
    this.headerMorePointsRoot = headerMorePointsRoot;
    this.headerMoreStatus = headerMoreStatus;
    this.headerMoreStatusLabel = headerMoreStatusLabel;
    this.headerMoreStatusRoot = headerMoreStatusRoot;
    this.logo = logo;
    this.root = root;
    this.underlineImage = underlineImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewHeaderMoreEkoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and attaches by hand afterwards. The parent still
   * supplies layout params for the root, while bind receives the inflated layout root rather than
   * the parent that an attaching inflate would return. When attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ViewHeaderMoreEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_header_more_eko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose outer view is a ConstraintLayout holding all seventeen ids,
   * whether or not it came from the inflate overloads here.
   */
  @NonNull
  public static ViewHeaderMoreEkoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest: with divider and logo both absent, the message names divider. Each result is
      // cast to the declared type, so a view with the right id but the wrong class throws
      // ClassCastException instead.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerMoreActionButton;
      ConstraintLayout headerMoreActionButton = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreActionButton == null) {
        break missingId;
      }

      id = R.id.headerMoreActionButtonTitle;
      CLMLabel headerMoreActionButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreActionButtonTitle == null) {
        break missingId;
      }

      id = R.id.headerMoreName;
      CLMLabel headerMoreName = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreName == null) {
        break missingId;
      }

      id = R.id.headerMoreNextStatus;
      CLMLabel headerMoreNextStatus = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreNextStatus == null) {
        break missingId;
      }

      id = R.id.headerMoreNextStatusLabel;
      CLMLabel headerMoreNextStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreNextStatusLabel == null) {
        break missingId;
      }

      id = R.id.headerMoreNextStatusRoot;
      ConstraintLayout headerMoreNextStatusRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreNextStatusRoot == null) {
        break missingId;
      }

      id = R.id.headerMorePoints;
      CLMLabel headerMorePoints = ViewBindings.findChildViewById(rootView, id);
      if (headerMorePoints == null) {
        break missingId;
      }

      id = R.id.headerMorePointsLabel;
      CLMLabel headerMorePointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerMorePointsLabel == null) {
        break missingId;
      }

      id = R.id.headerMorePointsRoot;
      ConstraintLayout headerMorePointsRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerMorePointsRoot == null) {
        break missingId;
      }

      id = R.id.headerMoreStatus;
      CLMLabel headerMoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreStatus == null) {
        break missingId;
      }

      id = R.id.headerMoreStatusLabel;
      CLMLabel headerMoreStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreStatusLabel == null) {
        break missingId;
      }

      id = R.id.headerMoreStatusRoot;
      ConstraintLayout headerMoreStatusRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreStatusRoot == null) {
        break missingId;
      }

      id = R.id.logo;
      CLMTintableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.underlineImage;
      CLMTintableImageView underlineImage = ViewBindings.findChildViewById(rootView, id);
      if (underlineImage == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's outer view is not a
      // ConstraintLayout, even after every child was found.
      return new ViewHeaderMoreEkoBinding((ConstraintLayout) rootView, barrier, divider,
          headerMoreActionButton, headerMoreActionButtonTitle, headerMoreName, headerMoreNextStatus,
          headerMoreNextStatusLabel, headerMoreNextStatusRoot, headerMorePoints,
          headerMorePointsLabel, headerMorePointsRoot, headerMoreStatus, headerMoreStatusLabel,
          headerMoreStatusRoot, logo, root, underlineImage);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a string of the form package:id/entry, for example one ending in id/barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a binding for view_toolbar_eko that holds the root FrameLayout and sixteen child views: a
 * back control, a background image, a title and title image, left and right custom buttons, an
 * animated left icon, three right icons (the first two each with a number label and a
 * ConstraintLayout), a right text button and a CLMRelativeLayout. Both inflate overloads create a
 * new root, attach it only on request and pass it to bind. bind resolves all sixteen ids in field
 * order and returns the binding only if none is missing.
 */
package com.talronor.clm.mobile.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talronor.clm.mobile.eko.R;
import com.talronor.clm.mobileapp.core.util.components.CLMAnimationView;
import com.talronor.clm.mobileapp.core.util.components.CLMButton;
import com.talronor.clm.mobileapp.core.util.components.CLMLabel;
import com.talronor.clm.mobileapp.core.util.components.CLMRelativeLayout;
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView;

/**
 * Binds the views of view_toolbar_eko, the layout EkoToolbar inflates into itself; the layout's
 * root FrameLayout is the binding's root.
 */
public final class ViewToolbarEkoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to FrameLayout before it is stored here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CLMTintableImageView back;

  @NonNull
  public final CLMTintableImageView backgroundImage;

  @NonNull
  public final CLMButton customBtnLeft;

  @NonNull
  public final CLMButton customBtnRight;

  @NonNull
  public final CLMAnimationView customIconLeft;

  @NonNull
  public final CLMTintableImageView customIconRight;

  @NonNull
  public final CLMLabel customIconRightNumber;

  @NonNull
  public final ConstraintLayout customIconRightRoot;

  @NonNull
  public final CLMTintableImageView customIconRightV2;

  @NonNull
  public final CLMLabel customIconRightV2Number;

  @NonNull
  public final ConstraintLayout customIconRightV2Root;

  @NonNull
  public final CLMTintableImageView customIconRightV3;

  @NonNull
  public final CLMButton customTvRight;

  @NonNull
  public final CLMRelativeLayout main;

  @NonNull
  public final CLMLabel toolbarTitle;

  @NonNull
  public final CLMTintableImageView toolbarTitleImage;

  /**
   * The private constructor only stores references. bind is its one caller and has already checked
   * every argument for null.
   */
  private ViewToolbarEkoBinding(@NonNull FrameLayout rootView, @NonNull CLMTintableImageView back,
      @NonNull CLMTintableImageView backgroundImage, @NonNull CLMButton customBtnLeft,
      @NonNull CLMButton customBtnRight, @NonNull CLMAnimationView customIconLeft,
      @NonNull CLMTintableImageView customIconRight, @NonNull CLMLabel customIconRightNumber,
      @NonNull ConstraintLayout customIconRightRoot,
      @NonNull CLMTintableImageView customIconRightV2, @NonNull CLMLabel customIconRightV2Number,
      @NonNull ConstraintLayout customIconRightV2Root,
      @NonNull CLMTintableImageView customIconRightV3, @NonNull CLMButton customTvRight,
      @NonNull CLMRelativeLayout main, @NonNull CLMLabel toolbarTitle,
      @NonNull CLMTintableImageView toolbarTitleImage) {
    this.rootView = rootView;
    this.back = back;
    this.backgroundImage = backgroundImage;
    this.customBtnLeft = customBtnLeft;
    this.customBtnRight = customBtnRight;
    this.customIconLeft = customIconLeft;
    this.customIconRight = customIconRight;
    this.customIconRightNumber = customIconRightNumber;
    this.customIconRightRoot = customIconRightRoot;
    this.customIconRightV2 = customIconRightV2;
    this.customIconRightV2Number = customIconRightV2Number;
    this.customIconRightV2Root = customIconRightV2Root;
    this.customIconRightV3 = customIconRightV3;
    this.customTvRight = customTvRight;
    this.main = main;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleImage = toolbarTitleImage;
  }

  /**
   * Returns the FrameLayout the layout was inflated into, which is the view a caller must add to a
   * parent when attachToParent was false.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only supplies layout params here; attachToRoot is false, so the
    // inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.view_toolbar_eko, parent, false);
    // Attaching happens here instead, and it needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarEkoBinding bind(@NonNull View rootView) {
    int id;
    // Each of the sixteen steps sets id first and breaks on a null lookup, so the exception below
    // names the earliest missing view in this order, starting with back.
    missingId: {
      id = R.id.back;
      CLMTintableImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The resource ids use snake_case names such as background_image, while the fields use
      // camelCase; these lines alone fix the mapping between them.
      id = R.id.background_image;
      CLMTintableImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.custom_btn_left;
      CLMButton customBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (customBtnLeft == null) {
        break missingId;
      }

      id = R.id.custom_btn_right;
      CLMButton customBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (customBtnRight == null) {
        break missingId;
      }

      id = R.id.custom_icon_left;
      // The left icon is looked up as CLMAnimationView, so a view of another type under
      // custom_icon_left fails the cast at this assignment instead of returning null.
      CLMAnimationView customIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (customIconLeft == null) {
        break missingId;
      }

      id = R.id.custom_icon_right;
      CLMTintableImageView customIconRight = ViewBindings.findChildViewById(rootView, id);
      if (customIconRight == null) {
        break missingId;
      }

      id = R.id.custom_icon_right_number;
      CLMLabel customIconRightNumber = ViewBindings.findChildViewById(rootView, id);
      if (customIconRightNumber == null) {
        break missingId;
      }

      id = R.id.custom_icon_right_root;
      ConstraintLayout customIconRightRoot = ViewBindings.findChildViewById(rootView, id);
      if (customIconRightRoot == null) {
        break missingId;
      }

      id = R.id.custom_icon_right_v2;
      CLMTintableImageView customIconRightV2 = ViewBindings.findChildViewById(rootView, id);
      if (customIconRightV2 == null) {
        break missingId;
      }

      id = R.id.custom_icon_right_v2_number;
      CLMLabel customIconRightV2Number = ViewBindings.findChildViewById(rootView, id);
      if (customIconRightV2Number == null) {
        break missingId;
      }

      id = R.id.custom_icon_right_v2_root;
      ConstraintLayout customIconRightV2Root = ViewBindings.findChildViewById(rootView, id);
      if (customIconRightV2Root == null) {
        break missingId;
      }

      id = R.id.custom_icon_right_v3;
      CLMTintableImageView customIconRightV3 = ViewBindings.findChildViewById(rootView, id);
      if (customIconRightV3 == null) {
        break missingId;
      }

      id = R.id.custom_tv_right;
      CLMButton customTvRight = ViewBindings.findChildViewById(rootView, id);
      if (customTvRight == null) {
        break missingId;
      }

      id = R.id.main;
      CLMRelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CLMLabel toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_image;
      CLMTintableImageView toolbarTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleImage == null) {
        break missingId;
      }

      // All sixteen views are non-null at this point, matching the @NonNull fields. The arguments
      // must follow the constructor's parameter list, which repeats the field order.
      return new ViewToolbarEkoBinding((FrameLayout) rootView, back, backgroundImage, customBtnLeft,
          customBtnRight, customIconLeft, customIconRight, customIconRightNumber,
          customIconRightRoot, customIconRightV2, customIconRightV2Number, customIconRightV2Root,
          customIconRightV3, customTvRight, main, toolbarTitle, toolbarTitleImage);
    }
    // Turns the failing id into its resource name; a layout without custom_tv_right, for example,
    // gives a message ending in id/custom_tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
